/*
 * Mutable data class for one star's details, with its videos held in a nested paged Videos object.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class StarDetailBean(
    var firstCode: String= "",
    var hotscore: Double = 0.0,
    var id: Int = 0,
    var name: String= "",
    var pic: String= "",
    var sccc: String= "",
    var videos: Videos = Videos(),
    var collect: Boolean = false
){
    /**
     * Paging counters default to zero and rows to an empty list of VideoBean.
     */
    data class Videos(
        var page: Int = 0,
        var pageSize: Int = 0,
        var pages: Int = 0,
        var rows: List<VideoBean> = emptyList(),
        var total: Int = 0
    )
}
