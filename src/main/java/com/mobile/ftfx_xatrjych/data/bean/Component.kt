/*
 * Mutable data class for one top-level component, nesting ChildComponent entries in
 * child_components; every property has a default.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

/**
 * title and target_page_id are Any? and default to null; sort_order is a String while sortOrder is
 * an Int.
 */
data class Component(
    var action: String = "",
    var child_components: List<ChildComponent> = emptyList(),
    var components: List<Any> = emptyList(),
    var datas: ComponentData? = ComponentData(),
    var has_child: Boolean = false,
    var items: List<Item> = emptyList(),
    var id: Int = 0,
    var openin: Boolean = false,
    var photo: String = "",
    var sortOrder: Int = 0,
    var styles: DefaultStyle = DefaultStyle(),
    var target_page_id: Any? = null,
    var title: Any? = null,
    var type: String = "",
    var photoType: String = "",
    var url: String = "",
    var sort_order: String = "",
    var isFlag:Boolean=false,
    var rows: List<VideoBean> = emptyList()
)
