/*
 * Holds payment options: the available channels and the VIP plans, each item with a mutable
 * isSelect flag. Every field has a default, so an instance built with no arguments has no entries.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class PayType1Bean(
    var channels: List<Channel> = emptyList(),
    var vips: List<Vip> = emptyList()
) {
    data class Channel(
        var alias: String = "",
        var id: Int = 0,
        var imgUrl: String = "",
        var outH5: Boolean = false,
        var paymentType: String = "",
        var wasnative: Boolean = false,
        // 选中
        var isSelect: Boolean = false,
    )

    /**
     * price is held as text, so it must be parsed before any arithmetic.
     */
    data class Vip(
        var badge: String = "",
        var details: String = "",
        var id: Int = 0,
        var name: String = "",
        var price: String = "",
        // 选中
        var isSelect: Boolean = false,
        // 默认显示
        var defaultShow: Boolean = false,
    )
}
