/*
 * Holds one component's data in a Kotlin data class whose properties are all mutable and
 * defaulted, so an instance can be created with no arguments and filled in afterwards.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

/**
 * The generated equals, hashCode and copy cover every property; copy is shallow, so the lists and
 * the map stay shared between copies.
 */
data class ComponentX(
    var action: String = "",
    var child_components: List<ChildComponent> = listOf(),
    var components: List<Any> = listOf(),
    var datas: ComponentXData? = ComponentXData(),
    var has_child: Boolean = false,
    var id: Int = 0,
    var items: MutableList<Item> = mutableListOf(),
    var openin: Boolean = false,
    var photo: String = "",
    var sortOrder: Int = 0,
    var styles: DefaultStyle = DefaultStyle(),
    var target_page_id: String = "",
    var title: String = "",
    var type: String = "",
    var url: String = "",
    var isFlag: Boolean = false,
    var number: Int = 0,
    var rows: List<VideoBean> = listOf(),
    var rowsTopic: List<VideoBeanMoudle> = listOf(),
    var videotopBean: ArrayList<VideoListTopBean> = arrayListOf(),
    var hashLoadsMap: HashMap<String, MutableList<VideoBean>> = HashMap()
)
