/*
 * Holds one page of a paged list, with counters for page position and totals.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class StarListBean(
    var page: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var rows: List<Row> = listOf(),
    var total: Int = 0
) {
    /**
     * One entry in the page; collect defaults to true, not false.
     */
    data class Row(
        var firstCode: String = "",
        var hotscore: Double = 0.0,
        var id: Int = 0,
        var name: String = "",
        var pic: String = "",
        var collect: Boolean = true
    )
}
