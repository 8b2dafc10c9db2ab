/*
 * Describes one item with text filters and a count that defaults to 3, plus three VideoBean lists;
 * each instance gets its own fresh empty lists, not linked to one another.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class itemsClass(
    var name: String = "",
    var num: Int = 3,
    var type: String = "",
    var lang: String = "",
    var year: String = "",
    var area: String = "",
    var hits_type: String = "",
    var rowsBean: ArrayList<VideoBean> = arrayListOf(),
    var rowsBeanSelelct: ArrayList<VideoBean> = arrayListOf(),
    var rowsBeanBanner: ArrayList<VideoBean> = arrayListOf()
)
