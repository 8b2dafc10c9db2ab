/*
 * Mutable page record where every field has a default, so an empty instance can be built; datas
 * alone may be null.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class PageByIdBean(
    var components: List<Component> = listOf(),
    var datas: ResultData? = ResultData(),
    var id: Int = 0,
    var styles: StylesXXXX = StylesXXXX(),
    var type: String = ""
)
