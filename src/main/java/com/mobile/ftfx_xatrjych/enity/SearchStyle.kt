/*
 * Holds badges, cell and row counts, sizes, ratio and a more flag, all zero, false or empty by
 * default.
 */
package com.mobile.ftfx_xatrjych.enity

data class SearchStyle(
    var badge: List<Badge> = listOf(),
    var cells: Int = 0,
    var h: Int = 0,
    var more: Boolean = false,
    var pic_prop: String = "",
    var ratio: Float = 0f,
    var rows: Int = 0,
    var w: Int = 0
)
