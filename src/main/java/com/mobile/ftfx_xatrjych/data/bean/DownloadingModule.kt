/*
 * Holds one video's title, id, image and play url, with separate DownModule lists for downloading
 * and finished entries.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * Every field has a default, so an empty instance can be built with no arguments.
 */
data class DownloadingModule(
        var videoTitle: String = "",
        var videoId: Long = 0,
        var img: String = "",
        var play_url: String = "",
        var listDownLoading: List<DownModule> = mutableListOf(),
        var listDownFinish: List<DownModule> = mutableListOf()
)
