/*
 * Serves video lists, rankings, topics, details, guess-you-like results, feedback, ratings, likes
 * and play reports. Each method forwards its RequestBody to the matching Repository call and
 * passes the result through convert() to get Observable<NullableResult<T>>. The only shared state
 * is the injected repository, which must be set before any method runs.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.VideoService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class VideoServiceImpl @Inject constructor() : VideoService {

    /**
     * Field-injected after construction, so it is uninitialized until the injector has run; any
     * earlier call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository
    //视频列表排行榜
    override fun getVideoTopPickList(body: RequestBody): Observable<NullableResult<VideoTopPickBean>> {
        return repository.getVideoTopPickList(body).convert()
    }
    /**
     * getVideos, getVideos1 and getVideos2 reach separate repository methods but all yield
     * VideoListBean, so a caller tells their results apart only by which method it called.
     */
    override fun getVideos1(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideos1(body).convert()
    }
    override fun getVideos(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideos(body).convert()
    }
    /**
     * This returns VideoListBean like the plain list calls, while the topic listing below uses
     * VideoTopPicListBean.
     */
    override fun getVideosTopInPic(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideosTopInPic(body).convert()
    }
    override fun getVideosTopic(body: RequestBody): Observable<NullableResult<VideoTopPicListBean>> {
        return repository.getVideosTopic(body).convert()
    }

    override fun getVideos2(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideos2(body).convert()
    }

    //意见反馈
    override fun sendFeedback(body: RequestBody): Observable<NullableResult<Any>> =
        repository.sendFeedback(body).convert()

    //评分
    override fun sendRating(body: RequestBody): Observable<NullableResult<Any>> =
        repository.sendRating(body).convert()

    //点赞，走评分接口
    override fun sendPlusTop(body: RequestBody): Observable<NullableResult<Any>> =
        repository.sendRating(body).convert()

    //视频详情
    override fun getVideoDetail(body: RequestBody): Observable<NullableResult<VideoDetailBean>> =
        repository.getVideoDetail(body).convert()

    override fun getVideoGjs(): Observable<NullableResult<VideoGJBean>> {
        TODO("Not yet implemented")
    }

    /**
     * The public name guessLikeVideos maps onto repository.guessVideos; the body is forwarded
     * unchanged.
     */
    override fun guessLikeVideos(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.guessVideos(body).convert()
    }

    //播放上报
    override fun playreport(body: RequestBody): Observable<NullableResult<Any>> {
        return repository.playreport(body).convert()
    }


}
