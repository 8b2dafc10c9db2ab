/*
 * Groups a Component list, a DataTv, an id, a StylesTv and a type string, each defaulting to empty
 * or zero.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class TVplayBean(
    var components: List<Component> = listOf(),
    var datas: DataTv = DataTv(),
    var id: Int = 0,
    var styles: StylesTv = StylesTv(),
    var type: String = ""
)
