/*
 * Implements FindService by forwarding each RequestBody to the matching Repository method and
 * passing the resulting Observable through convert. No request is built or altered here.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.FindService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class FindServiceImpl @Inject constructor():FindService {


    /**
     * Injected by field after construction; every method reads it, so each one fails until
     * injection has happened.
     */
    @Inject
    lateinit var repository: Repository

    override fun findStar(body: RequestBody): Observable<NullableResult<StarListBean>> {
        // The body is passed through unchanged, so the caller must build the whole search request.
        return convert(repository.findStar(body))
    }

    override fun findCate(body: RequestBody): Observable<NullableResult<VideoCateBean>> {
        // Maps to repository.findCates, whose name differs from this method's.
        return convert(repository.findCates(body))

    }

    override fun getStarDetail(body: RequestBody): Observable<NullableResult<StarDetailBean>> {
        // Star detail and star search both go to the repository with the same kind of RequestBody.
        return convert(repository.getStarDetail(body))
    }

    override fun getMxVideo(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        // Yields VideoListBean, the list type shared with the VideoService calls.
        return convert(repository.getMxVideo(body))
    }
}
