/*
 * Implements PayService by delegating each payment call to the injected Repository and passing
 * every returned Observable through convert. The order of calls in a payment flow is left to the
 * callers.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.PayService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class PayServiceImpl @Inject constructor() : PayService {

    /**
     * Set by field injection after construction; every method here depends on it.
     */
    @Inject
    lateinit var repository: Repository

    override fun getPayType1(): Observable<NullableResult<PayType1Bean>> {
        // getPayType1 and getPayType2 each map one-to-one to the repository method with the same
        // name.
        return convert(repository.getPayType1())
    }

    override fun getPayType2(): Observable<NullableResult<PayType2Bean>> {
        return convert(repository.getPayType2())
    }

    override fun payOrder1(body: RequestBody): Observable<NullableResult<PayResultBean>> {
        // The order body is passed through untouched; the PayResultBean comes back from the
        // repository via convert.
        return convert(repository.payOrder1(body))
    }

    override fun checkPayStatus(orderNo: String): Observable<NullableResult<PayStatusBean>> {
        // orderNo goes to the repository as a String.
        return convert(repository.checkPayStatus(orderNo))
    }

    override fun payReport(body: RequestBody): Observable<NullableResult<Any>> {
        // The report body is forwarded as is, and the response keeps its untyped Any payload.
        return convert(repository.payReport(body))
    }

    override fun getOrders(body: RequestBody): Observable<NullableResult<OrderListBean>> {
        // The order list request body is forwarded unchanged.
        return convert(repository.getOrders(body))
    }
}
