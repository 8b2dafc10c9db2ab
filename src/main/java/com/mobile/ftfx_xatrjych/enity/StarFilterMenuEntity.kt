/*
 * Mutable prop and text pair plus a selection flag; every field has a default.
 */
package com.mobile.ftfx_xatrjych.enity

class StarFilterMenuEntity(
    var prop: String = "",
    var text: String = "",
    var isSelect: Boolean = false
)
