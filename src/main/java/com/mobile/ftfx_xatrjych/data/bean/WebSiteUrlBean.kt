/*
 * Wraps a single url string that is empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class WebSiteUrlBean(
    var url: String = "",
    )
