/*
 * Holds one item's fields, such as title, photo, url, styles and child components, and leaves
 * action, datas and target_page_id untyped as Any?.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * Every field has a default, so ItemTv() needs no arguments.
 */
data class ItemTv(
    var cmsImg:cmsImg = cmsImg(),
    var action: Any? = null,
    var child_components: List<Any> = listOf(),
    var components: List<Any> = listOf(),
    var datas: Any? = null,
    var has_child: Boolean = false,
    var id: Int = 0,
    var openin: Boolean = false,
    var photo:String = "",
    var sortOrder:Int = 0,
    var styles: Styles = Styles(),
    var target_page_id: Any? = null,
    var title: String = "",
    var type: String = "",
    var photoType:String = "",
    var url:String = ""
)
