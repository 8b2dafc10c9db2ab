/*
 * Holds three on/off flags, a ratio and integer w and h; every property defaults, so construction
 * needs no arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class StylesXXX(
    var close: Boolean = false,
    var ratio: Double = 0.0,
    var swiper: Boolean = false,
    var autoFit: Boolean = false,
    var w: Int = 0,
    var h: Int = 0
)
