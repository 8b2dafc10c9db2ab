/*
 * Declares one call that sends a request body and returns an ExchangeVipBean.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface VipService {
    /**
     * Callers get the result by subscribing to the returned Observable.
     */
    fun exChangeVip(body: RequestBody): Observable<NullableResult<ExchangeVipBean>>
}
