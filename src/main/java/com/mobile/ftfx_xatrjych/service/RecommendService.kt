/*
 * Declares one call that turns a RequestBody into recommendation records typed as
 * RecomendListBean.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface RecommendService {
    /**
     * RecommendServiceImpl serves this from repository.getPromoteRecords.
     */
    fun getRecommandRecords(body: RequestBody): Observable<NullableResult<RecomendListBean>>
}
