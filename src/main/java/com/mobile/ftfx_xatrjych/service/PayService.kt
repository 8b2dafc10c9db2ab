/*
 * Declares the payment calls: reading two payment-type lists, placing an order, polling its
 * status, reporting a payment and listing orders.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import io.reactivex.Observable
import okhttp3.RequestBody

interface PayService {
    fun getPayType1(): Observable<NullableResult<PayType1Bean>>
    fun getPayType2(): Observable<NullableResult<PayType2Bean>>
    /**
     * Places an order from a RequestBody and yields a PayResultBean.
     */
    fun payOrder1(body: RequestBody): Observable<NullableResult<PayResultBean>>
    /**
     * Unlike the other calls, this one takes the order number as a plain String instead of a
     * RequestBody.
     */
    fun checkPayStatus(orderNo: String): Observable<NullableResult<PayStatusBean>>

    /**
     * The payload is typed Any, so only success or failure carries meaning for the caller.
     */
    fun payReport(body: RequestBody): Observable<NullableResult<Any>>
    fun getOrders(body: RequestBody): Observable<NullableResult<OrderListBean>>
}
