/*
 * Plain class, not a data class, holding a mutable list of nullable StarListBean.Row entries
 * beside fc and skips.
 */
package com.mobile.ftfx_xatrjych.data.bean

class StarGroupBean(
    var fc: String= "",
    var skips: Int = 0,
    var stars: MutableList<StarListBean.Row?> = mutableListOf()
)
