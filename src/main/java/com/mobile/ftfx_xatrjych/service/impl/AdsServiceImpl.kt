/*
 * Implements AdsService by forwarding each call to the injected Repository and passing the
 * Observable it returns through convert. Nothing is cached or changed locally.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.AdsService
import io.reactivex.Observable
import javax.inject.Inject

class AdsServiceImpl @Inject constructor() : AdsService {
    /**
     * Set by field injection after the constructor runs; calling a method before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository
    override fun getAds(params: Map<String, String>): Observable<NullableResult<List<AdInfoBean>>> {
        // params reaches the repository unchanged.
        return convert(repository.getAds(params))
    }

    override fun getGjs(): Observable<NullableResult<List<VideoGJBean>>> {
        return convert(repository.getGjs())
    }
}
