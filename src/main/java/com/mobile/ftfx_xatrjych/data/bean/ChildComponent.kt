/*
 * Mutable data class for one nested component, with a default for every property.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * datas is nullable even though its default is non-null.
 */
data class ChildComponent(
    var child_components: List<Any> = listOf(),
    var components: List<ComponentX> = listOf(),
    var datas: ChildComponentData? = ChildComponentData(),
    var has_child: Boolean = false,
    var id: Int = 0,
    var sortOrder: Int = 0,
    var styles: StylesXX = StylesXX(),
    var title: String = "",
    var type: String = "",
    var items: List<Item> = listOf()
)
