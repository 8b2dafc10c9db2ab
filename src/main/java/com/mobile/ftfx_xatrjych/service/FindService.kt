/*
 * Declares the search and detail calls for stars and video categories; each takes a prebuilt
 * okhttp RequestBody and emits one NullableResult.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface FindService {
    fun findStar(body: RequestBody): Observable<NullableResult<StarListBean>>
    /**
     * FindServiceImpl serves this from repository.findCates, the plural name.
     */
    fun findCate(body: RequestBody): Observable<NullableResult<VideoCateBean>>
    fun getStarDetail(body: RequestBody): Observable<NullableResult<StarDetailBean>>
    /**
     * Returns VideoListBean, the same list type that the VideoService listing calls return.
     */
    fun getMxVideo(body: RequestBody): Observable<NullableResult<VideoListBean>>
}
