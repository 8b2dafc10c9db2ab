/*
 * Mutable record of one video download; every property has a default, so Down() needs no
 * arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Down(
    var name:String="",
    var videoTitle:String="",
    var videoId:Long=0L,
    var img:String="",
    var play_url:String="",
    var progress:String="",
    var state:Int=0

    )
