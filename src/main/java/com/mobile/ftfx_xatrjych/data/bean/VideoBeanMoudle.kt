/*
 * Holds one video record as mutable fields: id, up and down are Int, scores, hits and level are
 * strings, and the three lists start empty.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * Every one of the twenty properties has a default, so an instance can be built with no arguments.
 */
data class VideoBeanMoudle(
    var id: Int = 0,
    var name: String = "",
    var sub_title: String = "",
    var pic: String = "",
    var pic_thumb: String = "",
    var pic_slide: String = "",
    var up: Int = 0,
    var down: Int = 0,
    var score: String = "",
    var score_all: String = "",
    var score_num: String = "",
    var hits: String = "",
    var hits_day: String = "",
    var hits_week: String = "",
    var hits_month: String = "",
    var level: String = "",
    var blurb: String = "",
    var tag: List<String> = emptyList(),
    var rel_vod: List<String> = emptyList(),
    var rel_art: List<String> = emptyList()
)
