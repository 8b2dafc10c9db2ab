/*
 * Repeats Down's fields and adds two mutable lists of Down; each instance gets its own new lists
 * by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class DownLoaingBean(
    var name:String="",
    var videoTitle:String="",
    var videoId:Long=0L,
    var img:String="",
    var play_url:String="",
    var progress:String="",
    var state:Int=0,
    var listDownLoading:MutableList<Down> = mutableListOf(),
    var listDownFinish:MutableList<Down> = mutableListOf()
)
