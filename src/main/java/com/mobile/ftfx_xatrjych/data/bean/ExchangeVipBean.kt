/*
 * Holds a numeric code, an expiry date string and a message.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class ExchangeVipBean(var code : Int = 0,
        var expired_date : String = "",
        var msg : String = "")
