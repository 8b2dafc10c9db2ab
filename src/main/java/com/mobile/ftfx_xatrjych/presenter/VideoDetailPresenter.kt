/*
 * Drives the video detail screen by turning the view's requests into service calls and passing
 * each reply back to the injected VideoDetailView. Each method except getVideoGj first calls
 * checkNetWork(). If that fails, it sends the same connection message to mView.onError and returns
 * without calling a service. Otherwise it runs the service's observable through execute with an
 * anonymous BaseSubscriber built on mView, and that subscriber's onNext hands the NullableResult
 * to a matching view callback. getVideoDetail also starts getVideoGj, so one detail load gives the
 * view two replies: the GJ list and the detail.
 */
package com.mobile.ftfx_xatrjych.presenter

import android.util.Log

import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 视频详情页面
 */
class VideoDetailPresenter @Inject constructor() : BasePresenter<VideoDetailView>() {
    /**
     * Field injection fills these lateinit services after construction, and reading one before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var videoService: VideoServiceImpl
    @Inject
    lateinit var collectService: CollectServiceImpl
    @Inject
    lateinit var adsService: AdsServiceImpl

    /***
     * 获取视频列表
     */
    fun getVideos(requestBody: RequestBody, panelName: String = "") {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()

        videoService.getVideos(requestBody).execute(object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                // An empty result is dropped here, so this path calls onGetVideosResult only with
                // a present bean, which is wrapped again in a new NullableResult.
                if (t.isPresent) {
                    val bean = t.get()
                    mView.onGetVideosResult(NullableResult<VideoListBean>(bean))
                }
            }
        }, lifecycleProvider)
    }

    /***
     * 获取播放视频的广告
     * type：
     * 1：vfm 广告
     * 2：视频暂停广告
     * 3：详情页广告
     */
    fun getAds(type: Int) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        val map = mutableMapOf<String, String>()
        // The map carries only the key t. A type outside 1..3 leaves the map empty, but the
        // request is still sent.
        when (type) {
            1 -> {
                map["t"] = "vfm"
            }
            2 -> {
                map["t"] = "vzt"
            }
            3 -> {
                map["t"] = "vdetails"
            }
        }
        adsService.getAds(map).execute(object : BaseSubscriber<NullableResult<List<AdInfoBean>>>(mView) {
            override fun onNext(t: NullableResult<List<AdInfoBean>>) {
                // The same type picks the callback. For example, type 2 sends t=vzt and its reply
                // goes to onGetVideoStopAdsResult. A reply for any other type reaches no callback.
                when (type) {
                    1 -> {
                        mView.onGetVideoFmAdsResult(t)
                    }
                    2 -> {
                        mView.onGetVideoStopAdsResult(t)
                    }
                    3 -> {
                        mView.onGetVideoDetailAdsResult(t)
                    }
                }
            }
        }, lifecycleProvider)
    }

    /**
     * 获取猜你喜欢的视频
     */
    fun guessLikeVideos(requestBody: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // Unlike getVideos, this path shows no loading and forwards the result even when it is
        // empty.
        videoService.guessLikeVideos(requestBody).execute(object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                mView.onGetVideosResult(t)
            }

            override fun onError(e: Throwable) {
                // The base handler runs first, so its error handling is kept and the log line is
                // added after it.
                super.onError(e)
                Log.e("e",e.toString())
            }
        }, lifecycleProvider)
    }

    //获取广告
    fun getVideoGj() {
        // This request runs with no network check and no showLoading call.
        adsService.getGjs().execute(object : BaseSubscriber<NullableResult<List<VideoGJBean>>>(mView) {
            override fun onNext(t: NullableResult<List<VideoGJBean>>) {
                Log.e("VideoGJBean", t.toString())

                mView.onGetGJs(t)
            }

            // This override does not call super. Instead it turns any error into an empty
            // NullableResult, so onGetGJs gets a call whether the request succeeds or fails.
            override fun onError(e: Throwable) {
                Log.e("VideoGJBean", e.toString())
                mView.onGetGJs(NullableResult(null))
            }
        }, lifecycleProvider)
    }

    /**
     * 获取视频数据详情data
     */
    fun getVideoDetail(videoId: String):Boolean {
        // The GJ request starts before the network check, so it is issued even when this method
        // then returns false.
        getVideoGj()
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return false
        }
        val map = mutableMapOf<String, String>()
        map["video_id"] = videoId.toString()
        // The body is a single-field JSON object. For example, videoId "42" becomes
        // {"video_id":"42"}, sent as application/json;charset=utf-8.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))


        videoService.getVideoDetail(requestBody).execute(object : BaseSubscriber<NullableResult<VideoDetailBean>>(mView) {
            override fun onNext(t: NullableResult<VideoDetailBean>) {
                mView.onGetVideoDetailResult(t)
            }
        }, lifecycleProvider)
        // true means only that the request was started, not that it succeeded. The reply arrives
        // later through onGetVideoDetailResult.
        return true

    }

    fun sendFeedback(requestBody: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        videoService.sendFeedback(requestBody).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                mView.ongetFeedBack(t)
            }
        }, lifecycleProvider)
    }


    fun sendPlusTop(requestBody: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        videoService.sendPlusTop(requestBody).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onError(e: Throwable) {
                super.onError(e)
                Log.e("onError",e.toString())
            }

            // onNext is empty, so a successful reply reaches no view callback. Only failures are
            // logged, after the base handler runs.
            override fun onNext(t: NullableResult<Any>) {

            }
        }, lifecycleProvider)
    }

    fun sendRating(requestBody: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        videoService.sendRating(requestBody).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            // This reply is consumed without reaching the view. Errors go only to BaseSubscriber's
            // own onError.
            override fun onNext(t: NullableResult<Any>) {

            }
        }, lifecycleProvider)
    }

    //收藏视频
    fun collectVideo(id: String, requestBody: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // The result goes to onCollectVideoResult whether or not it holds a value.
        collectService.collect(id, requestBody).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                mView.onCollectVideoResult(t)
            }
        }, lifecycleProvider)
    }

    //取消收藏视频
    fun unCollectVideo(id: String, requestBody: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // This is the mirror of collectVideo, sending id and body to collectService.unselect, and
        // its result goes to onUnCollectVideoResult.
        collectService.unselect(id, requestBody).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                mView.onUnCollectVideoResult(t)
            }
        }, lifecycleProvider)
    }

}
