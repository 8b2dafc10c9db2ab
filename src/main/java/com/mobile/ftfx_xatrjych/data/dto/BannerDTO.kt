/*
 * Wraps a single mutable string t, which is empty by default.
 */
package com.mobile.ftfx_xatrjych.data.dto

data class BannerDTO(
    var t: String = ""
)
