/*
 * Groups channel key strings, an integer sort_order and a list of adversModule entries.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class channelBean (
    var  name:String ="",
    var  app_key: String  ="",
    var mtg_appkey:String ="",
    var mtg_appid:String ="",
    var media_id :String ="",
    var sort_order:Int =0,
    var   advers :List<adversModule> = listOf(),
    ){

}
