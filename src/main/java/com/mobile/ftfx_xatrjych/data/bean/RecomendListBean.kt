/*
 * Holds one page of a paged list: counters plus that page's rows, each defaulting to zero or
 * empty.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class RecomendListBean(
    var page: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var rows: List<Row> = listOf(),
    var total: Int = 0
) {
    data class Row(
        var cover: String = "",
        var createDate: String = "",
        var details: String = "",
        var id: Int = 0,
        var pname: String = "",
        var vipday: String = ""
    )
}
