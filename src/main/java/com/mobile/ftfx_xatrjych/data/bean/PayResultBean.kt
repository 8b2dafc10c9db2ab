/*
 * Holds payment-order fields, each defaulted so the data class can be built empty; qrcode is
 * untyped and starts as a bare Any instance.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class PayResultBean(
    var details: String = "",
    var expired_time: String = "",
    var orderNo: String = "",
    var out_h5: Boolean = false,
    var price: String = "",
    var qrcode: Any = Any(),
    var url: String = "",
    var wasnative: Boolean = false
)
