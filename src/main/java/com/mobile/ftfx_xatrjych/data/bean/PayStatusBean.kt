/*
 * Payment and VIP status fields, defaulting to status 0, non-VIP and empty strings.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class PayStatusBean(
    var level_text:String = "",
    var money :String = "",
    var status:Int = 0,
    var vip : Boolean = false,
    var vip_expired_time: String = ""
)
