/*
 * Implements RecommendService by delegating to the injected Repository and passing the result
 * through convert.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.RecommendService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class RecommendServiceImpl @Inject constructor(): RecommendService {

    /**
     * Set by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository

    override fun getRecommandRecords(body: RequestBody): Observable<NullableResult<RecomendListBean>> {
        // The recommendation request is served by repository.getPromoteRecords, so renaming either
        // side must keep this mapping.
        return convert(repository.getPromoteRecords(body))
    }
}
