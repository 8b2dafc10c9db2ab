/*
 * Implements CollectService by handing each request body, plus the id for collect and unselect,
 * straight to the injected Repository and passing the returned Observable through convert.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.CollectService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class CollectServiceImpl @Inject constructor():CollectService {

    /**
     * This lateinit field is set by the injector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository

    override fun getVideoCollects(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        // Does no local filtering; the list arrives as the repository emits it after convert.
        return convert(repository.getVideoCollects(body))
    }

    override fun getStarCollects(body: RequestBody): Observable<NullableResult<StarListBean>> {
        return convert(repository.getStarCollects(body))
    }

    override fun collect(id: String, body: RequestBody): Observable<NullableResult<Any>> {
        // id and body are forwarded in the same order that the repository method takes them.
        return convert(repository.collect(id,body))
    }

    override fun unselect(id: String, body: RequestBody): Observable<NullableResult<Any>> {
        // unselect maps to repository.unCollect, so renaming either side must keep this pairing.
        return convert(repository.unCollect(id,body))
    }
}
