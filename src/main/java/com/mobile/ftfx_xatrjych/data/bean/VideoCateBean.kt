/*
 * Holds one page of video results (page, page size, page count, total) with VideoBean rows; every
 * field defaults to zero or empty.
 */
package com.mobile.ftfx_xatrjych.data.bean

//视频分类JO
data class VideoCateBean(
    var page: Int=0,
    var pageSize: Int=0,
    var pages: Int=0,
    var rows: List<VideoBean> = emptyList(),
    var total: Int=0
) {
    /**
     * Row carries an id, name, subtitle and two picture strings.
     */
    data class Row(
        var hpic: String="",
        var id: Int=0,
        var name: String="",
        var spic: String="",
        var subTitle: String=""
    )
}
