/*
 * Pairs mutable value and name strings, each defaulting to an empty string.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class apiHeaders(
    var value:String ="",
    var name: String =""
)
