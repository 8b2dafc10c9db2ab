/*
 * Pairs a key and name with a datas list of untyped items that callers must cast.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Player(
    var datas: List<Any> = emptyList(),
    var key: String = "",
    var name: String = ""
)
