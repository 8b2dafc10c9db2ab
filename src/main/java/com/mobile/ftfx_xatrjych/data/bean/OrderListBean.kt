/*
 * Holds one page of orders with paging counts; every field here, in Row and in Info has a default,
 * so an instance can be built without arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * 订单列表
 */
data class OrderListBean(
    var page: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var rows: List<Row> = listOf(),
    var total: Int = 0,
) {
    /**
     * One order; expired_time and occurred_on are typed Any, so readers must check their runtime
     * type.
     */
    data class Row(
        var expired_time: Any = Any(),
        var hasExpired: Boolean = false,
        var info: Info = Info(),
        var occurred_on: Any = Any(),
        var orderNo: String = "",
        var status: String = ""
    ) {
        data class Info(
            var badge: String = "",
            var details: String = "",
            var name: String = "",
            var price: String = "",
            var vipday: Int = 0
        )
    }
}
