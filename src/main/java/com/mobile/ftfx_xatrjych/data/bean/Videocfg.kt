/*
 * Carries video settings: Nav entries, a try time and three flags.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * No property has a default, so every value must be supplied.
 */
data class Videocfg(
    val field: String,
    val navs: List<Nav>,
    val not_try: Boolean,
    val try_time: Int,
    val vip: Boolean
)
