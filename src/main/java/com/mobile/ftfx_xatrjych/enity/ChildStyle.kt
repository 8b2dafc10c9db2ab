/*
 * Holds eight style fields, each defaulting to zero, false or empty; generated equality compares
 * all of them.
 */
package com.mobile.ftfx_xatrjych.enity

data class ChildStyle(
    var badge: List<Badge> = emptyList(),
    var cells: Int = 0,
    var h: Int = 0,
    var more: Boolean = false,
    var pic_prop: String = "",
    var ratio: Double = 0.0,
    var rows: Int = 0,
    var w: Int = 0
)
