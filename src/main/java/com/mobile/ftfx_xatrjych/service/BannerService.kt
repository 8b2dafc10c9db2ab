/*
 * Declares one banner request that turns a string query map into a single BannerBean wrapped in
 * NullableResult.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import io.reactivex.Observable

interface BannerService {
    fun getBanner(params: Map<String, String>): Observable<NullableResult<BannerBean>>
}
