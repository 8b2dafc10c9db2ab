/*
 * Holds a named group of video rows, with empty defaults for both fields.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoListTopBean (
    var name: String="",
    var rows: ArrayList<VideoBean> = ArrayList(),
)
