/*
 * Pairs an index with a name; not a data class, so equality is by reference.
 */
package com.mobile.ftfx_xatrjych.enity

class ColumnEntity(
    var index: Int = 0,
    var name: String = ""
)
