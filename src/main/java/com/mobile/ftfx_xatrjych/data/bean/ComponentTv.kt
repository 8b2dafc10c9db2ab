/*
 * Holds one component's fields in a mutable data class; every property has a default, so an
 * instance can be built with no arguments and filled in field by field.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

/**
 * Properties typed Any or Any? accept values of any type, so callers must check their type before
 * using them.
 */
data class ComponentTv(
    var action: String = "",
    var child_components: List<Any> = listOf(),
    var components: Any? = null,
    var datas: DataTv = DataTv(),
    var has_child: Boolean= false,
    var id: Int = 0,
    var items: List<Item> = listOf(),
    var openin:Boolean = false,
    var photo: String = "",
    var photoType: String = "",
    var sort_order: String = "",
    var styles: DefaultStyle = DefaultStyle(),
    var target_page_id: Any? = null,
    var title: String? = null,
    var type:String = "",
    var url: String = "",
    var isFlag:Boolean = false,
    var rows:List<VideoBean> = listOf()
)
