/*
 * Pairs a key and a name with an untyped list, all empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class oks(
    var datas: List<Any> = listOf(),
    var key: String = "",
    var name: String = ""
)
