/*
 * Mutable display settings (badges, button groups, sizes and flags), with defaults throughout.
 */
package com.mobile.ftfx_xatrjych.enity

/**
 * All properties default, so it builds with no arguments; type starts at 1, while the other
 * numbers start at zero.
 */
data class DefaultStyle(
    var badge: List<Badge> = emptyList(),
    var btnGroup: List<btnGroupModule> = emptyList(),
    var cells: Int = 0,
    var h: Int = 0,
    var more: Boolean = false,
    var swiper: Boolean = false,
    var autoFit: Boolean = false,
    var close: Boolean = false,
    var pic_prop: String = "",
    var defaultText: String = "",
    var type: Int = 1,
    var shownum: Double = 0.0,

    var moreText: String = "",
    var ratio: Float = 0.0f,
    var rows: Int = 0,
    var w: Int = 0


)
