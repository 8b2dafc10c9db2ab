/*
 * Down's fields plus two selection flags and a position; the generated equals compares all of
 * them, flags included.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class DownModule(
    var isSelect:Boolean=false,
    var isSelectVideo:Boolean=false,
    var name:String="",
    var videoTitle:String="",
    var videoId:Long=0L,
    var position:Int=0,
    var img:String="",
    var play_url:String="",
    var progress:String="",
    var state:Int=0

)
