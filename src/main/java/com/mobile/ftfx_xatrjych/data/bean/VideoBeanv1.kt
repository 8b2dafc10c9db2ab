/*
 * Mutable page of VideoBean rows with page number, page count, size and total.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoBeanv1(
    var page: Int = 0,
    var pageSize: String = "",
    var pages: Int = 0,
    var rows: ArrayList<VideoBean> = ArrayList(),
    var total: Int = 0
)
