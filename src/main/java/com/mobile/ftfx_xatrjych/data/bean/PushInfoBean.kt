/*
 * Holds a push message's fields, each mutable with an empty, zero or false default, so
 * construction needs no arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * Payload of a push message.
 */
data class PushInfoBean(
    var action: String = "",
    var content: String = "",
    var data: Data = Data(),
    var id: String = "",
    var targetId: String = "",
    var title: String = "",
    var type: String = "",
    var url: String = ""
) {
    /**
     * Not a data class, so PushInfoBean equality compares data by reference.
     */
    class Data(
        var level_text: String = "",
        var money: String = "",
        var status: Int = 0,
        var vip: Boolean = false,
        var vip_expired_time: String = ""
    )
}
