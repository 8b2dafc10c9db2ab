/*
 * One filter option with value, name, type and a mutable selected flag.
 */
package com.mobile.ftfx_xatrjych.enity

data class FilterMenuEntity(
    var value: String = "",
    var name: String = "",
    var unfix: Boolean = false,
    var type: String = "",
    var isSelect:Boolean=false
)
