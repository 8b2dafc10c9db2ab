/*
 * Holds one video record: its id, name, image links, vote and score values kept as strings, hit
 * counters kept as integers, and nested video lists.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * Every property has a default, so an instance can be built with no arguments; rel_vod holds
 * untyped items, while vods is a mutable list of VideoBean.
 */
data class VideoTopPickBean(
    var page : Int = 0,
    var id: String = "",
    var name: String = "",
    var pic: String = "",
    var pic_thumb : String = "",
    var pic_slide : String = "",
    var up : String = "",
    var down: String = "",
    var score : String = "",
    var score_all : String = "",
    var score_num : String = "",
    var level: String = "",
    var blurb: String = "",
    var hits : Int = 0,
    var hits_day : Int = 0,
    var hits_month : Int = 0,
    var hits_week: Int = 0,
    var rel_vod : List<Any> = emptyList(),
    var vods : ArrayList<VideoBean> = arrayListOf(),
    )
