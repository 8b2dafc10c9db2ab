/*
 * Immutable page record whose components and datas lists are untyped; every field must be
 * supplied.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Page(
    val components: List<Any>,
    val datas: List<Any>,
    val id: Int,
    val styles: StylesXXXX,
    val type: String
)
