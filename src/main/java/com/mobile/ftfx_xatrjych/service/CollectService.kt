/*
 * Declares the favourites calls: listing collected videos and collected stars from a request body,
 * and adding or removing one item by id.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface CollectService {
    fun getVideoCollects(body: RequestBody): Observable<NullableResult<VideoListBean>>
    fun getStarCollects(body: RequestBody): Observable<NullableResult<StarListBean>>

    /**
     * The payload is typed Any, so callers get no typed response fields, only the NullableResult
     * outcome.
     */
    fun collect(id: String, body: RequestBody): Observable<NullableResult<Any>>
    /**
     * CollectServiceImpl routes this call to repository.unCollect, not to a method with the same
     * name.
     */
    fun unselect(id: String, body: RequestBody): Observable<NullableResult<Any>>
}
