/*
 * Holds four mutable integer counters, each zero unless the caller sets it.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class rewardBean(
    var epc: Int = 0,
    var edc: Int = 0,
    var integral: Int = 0,
    var vet: Int = 0
)
