/*
 * Groups nullable style objects, a nav list, try settings and a vip flag; every field has a
 * default, so a no-argument instance is valid.
 */
package com.mobile.ftfx_xatrjych.enity

data class VideoConfigEntityV2(
    var childStyle: DefaultStyle? = DefaultStyle(),
    var defaultStyle: DefaultStyle? = DefaultStyle(),
    var guessStyle: GuessStyle? = GuessStyle(),
    var lebo: Lebo? = Lebo(),
    var navs: List<Nav> = listOf(),
    var not_try: Boolean = false,
    var searchStyle: SearchStyle? = SearchStyle(),
    var try_time: Int = 0,
    var vip: Boolean = false
)
