/*
 * Carries one page's components, data, styles, type and id.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoPageByIdBean(
    var components: List<ChildComponent> = emptyList(),
    var datas : ResultData? = ResultData(),
    var id: Int = 0,
    var styles: StylesXXXX = StylesXXXX(),
    var type: String = ""
)
