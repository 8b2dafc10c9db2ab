/*
 * Holds one page of video rows with its paging counts.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoTopPicListBean (
    var page: Int = 0,
    var pageSize: String = "",
    var pages: Int = 0,
    var rows: ArrayList<VideoBeanMoudle> = ArrayList(),
    var total: Int = 0
)
