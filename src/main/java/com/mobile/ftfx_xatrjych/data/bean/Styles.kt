/*
 * Holds display settings for a block: cell and row counts, a ratio, on/off flags and badges, all
 * with defaults.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Styles(
    var badge: List<Badge> = listOf(),
    var cells: Int = 0,
    var close: Boolean = false,
    var more: Boolean = false,
    var pic_prop: Any? = null,
    var ratio: Double = 0.0,
    var rows: Int = 0,
    var swiper: Boolean = false
)
