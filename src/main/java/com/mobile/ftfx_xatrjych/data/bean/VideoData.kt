/*
 * Holds one play URL with label text and selection and download flags, both false by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoData(
    var play_url: String="",
    var text:String="",
    var isSelect:Boolean=false,
    var isDownloan:Boolean=false,

    )
