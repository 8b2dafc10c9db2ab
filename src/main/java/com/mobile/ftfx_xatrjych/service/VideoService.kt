/*
 * Declares the video content calls: several list queries, top-pick and topic lists, a detail
 * lookup, rating, feedback, play reporting and a getVideoGjs lookup. Every call except getVideoGjs
 * takes a prebuilt RequestBody.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface VideoService {
    /**
     * getVideos, getVideos2 and getVideos1 have identical signatures and all yield VideoListBean,
     * so only the name picks the call.
     */
    fun getVideos(params: RequestBody): Observable<NullableResult<VideoListBean>>
    fun getVideos2(params: RequestBody): Observable<NullableResult<VideoListBean>>
    fun getVideos1(params: RequestBody): Observable<NullableResult<VideoListBean>>

    /**
     * Returns VideoTopPickBean, while getVideosTopic returns VideoTopPicListBean; the two type
     * names differ by one letter.
     */
    fun getVideoTopPickList(params: RequestBody): Observable<NullableResult<VideoTopPickBean>>
    fun sendPlusTop(params: RequestBody): Observable<NullableResult<Any>>
    fun getVideosTopic(params: RequestBody): Observable<NullableResult<VideoTopPicListBean>>
    /**
     * Returns the plain VideoListBean, not a topic type.
     */
    fun getVideosTopInPic(params: RequestBody): Observable<NullableResult<VideoListBean>>


    fun guessLikeVideos(params: RequestBody): Observable<NullableResult<VideoListBean>>

    /**
     * The video id is sent inside a RequestBody, not as a String.
     */
    fun getVideoDetail(videoId: RequestBody): Observable<NullableResult<VideoDetailBean>>


    /**
     * sendRating, sendFeedback and playreport all type their payload as Any.
     */
    fun sendRating(params: RequestBody): Observable<NullableResult<Any>>
    fun sendFeedback(params: RequestBody): Observable<NullableResult<Any>>

    fun playreport(body: RequestBody): Observable<NullableResult<Any>>

    /**
     * Returns a single VideoGJBean, whereas AdsService.getGjs returns a list of them.
     */
    fun getVideoGjs():Observable<NullableResult<VideoGJBean>>

}
