/*
 * Groups filter menu entries under one type string, starting empty.
 */
package com.mobile.ftfx_xatrjych.enity

data class FilterGroupEntity (
    var type: String = "",
    var menus: MutableList<FilterMenuEntity> = mutableListOf()
)
