/*
 * Groups a panel's name, videos, skip count and filters, with type defaulting to "c". Being a
 * plain class, it gets no generated equals or copy, and its lists can grow in place.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO

class PanelBean(
    var type: String = "c",
    var panelName: String = "",
    var videos: MutableList<VideoBean> = mutableListOf(),
    var skip: Int = 0,
    var filters: MutableList<GetVideoDTO.Filter> = mutableListOf()
)
