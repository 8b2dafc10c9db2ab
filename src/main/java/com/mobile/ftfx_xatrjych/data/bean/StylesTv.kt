/*
 * Holds settings like Styles plus type, w, h and autoFit, with BadgeTv badges; here pic_prop is a
 * String rather than Any?.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class StylesTv(
    var type: String = "",
    var autoFit: Boolean = false,
    var badge: List<BadgeTv> = listOf(),
    var cells: Int = 0,
    var close: Boolean = false,
    var h: Int = 0,
    var more: Boolean = false,
    var pic_prop: String = "",
    var ratio: Double = 0.0,
    var rows: Int = 0,
    var swiper: Boolean = false,
    var w: Int = 0
)
