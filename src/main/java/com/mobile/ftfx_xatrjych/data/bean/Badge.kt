/*
 * Mutable data class of three strings, each defaulting to empty.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Badge(
    var bind_prop: String = "",
    var format_text: String = "",
    var offset: String = ""
)
