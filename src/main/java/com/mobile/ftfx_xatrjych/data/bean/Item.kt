/*
 * Holds one mutable record describing a component, its image, its linked content and its dialog,
 * with every property defaulted so that an instance can be built with no arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * The generated equals, hashCode and copy cover every property, and the Any-typed fields compare
 * by their runtime values. Unset properties default to empty strings or lists, zero, false, null,
 * or fresh Styles and cmsImg objects.
 */
data class Item(
    var action: Any? = null,
    var child_components: List<Any> = listOf(),
    var components: List<Any> = listOf(),
    var datas: Any? = null,
    var has_child: Boolean = false,
    var id: Int = 0,
    var openin: Boolean = false,
    var photo: String = "",
    var sortOrder: Int = 0,
    var styles: Styles = Styles(),
    var target_page_id: Any? = null,
    var title: String = "",
    //组件类型
    var type: String = "",
    var url: Any? = null,
    //图片类型
    var photoType: String = "",
    var cmsImg: cmsImg = cmsImg(),
    var content_type: String = "",
    var content_url: String = "",
    var dialog_title: String = "",
    var dialog_type: String = "",
    var content: String = "",
    var btns: List<btnsClass> = listOf(),
)
