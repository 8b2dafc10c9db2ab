/*
 * Redeems VIP by forwarding the request body to Repository.exchangeVip, wrapped by convert() into
 * Observable<NullableResult<ExchangeVipBean>>. The repository is field-injected and must be set
 * first.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.VipService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class VipServiceImpl @Inject constructor() : VipService {

    @Inject
    lateinit var repository: Repository

    override fun exChangeVip(body: RequestBody): Observable<NullableResult<ExchangeVipBean>> = repository.exchangeVip(body).convert()

}
