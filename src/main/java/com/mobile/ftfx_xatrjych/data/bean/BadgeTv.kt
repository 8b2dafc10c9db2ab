/*
 * Same three empty-default string fields as Badge, in another type.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class BadgeTv(
    var bind_prop: String = "",
    var format_text: String = "",
    var offset: String = ""
)
