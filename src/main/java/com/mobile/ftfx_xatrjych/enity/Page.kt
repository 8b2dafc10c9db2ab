/*
 * Holds a page id and type with loosely typed components, data and styles, defaulting to empty or
 * null.
 */
package com.mobile.ftfx_xatrjych.enity

data class Page(
    var components: List<Any> = listOf(),
    var datas: Any? = null,
    var id: Int = 0,
    var styles: Any? = null,
    var type: String = ""
)
