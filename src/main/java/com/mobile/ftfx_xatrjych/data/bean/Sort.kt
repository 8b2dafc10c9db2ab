/*
 * Holds two strings, by and order, both empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Sort(
    var by: String= "",
    var order: String= ""
)
