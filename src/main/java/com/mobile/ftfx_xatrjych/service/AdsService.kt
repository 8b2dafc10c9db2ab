/*
 * Declares the ad lookups; each call returns an RxJava Observable that wraps its payload in
 * NullableResult, so the request runs only once someone subscribes.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import io.reactivex.Observable

interface AdsService {
    fun getAds(params: Map<String, String>): Observable<NullableResult<List<AdInfoBean>>>
    /**
     * Takes no arguments and yields a list, unlike VideoService.getVideoGjs, which yields a single
     * VideoGJBean.
     */
    fun getGjs(): Observable<NullableResult<List<VideoGJBean>>>
}
