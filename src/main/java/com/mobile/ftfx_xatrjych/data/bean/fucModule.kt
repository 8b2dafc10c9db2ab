/*
 * Holds two on/off switches, both false unless set.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class fucModule(
    var gj: Boolean = false,
    var danmu: Boolean = false
)
