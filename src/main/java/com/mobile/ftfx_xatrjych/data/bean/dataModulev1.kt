/*
 * Holds url and data strings with an integer code that defaults to zero.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class dataModulev1(
    var url:String="",
    var code: Int = 0,
    var data: String = "",
)
