/*
 * Fetches video lists, top picks, banners and ads from the injected services and passes the
 * results to a VideoTopicView. Each request method first checks the network; if that fails, it
 * sends a connection error message to the view and makes no request. Otherwise it usually shows
 * loading and hands the service's stream to execute along with lifecycleProvider. Some methods
 * build their own subscriber that calls a fixed view callback, while getVideosTopPic, getVideos1
 * and getVideos2 use a subscriber supplied by the caller.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.presenter.view.VideoTopicView
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.BannerServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl

import okhttp3.RequestBody

import javax.inject.Inject

class VideoToppicPresenter  @Inject constructor() : BasePresenter<VideoTopicView>() {
    /**
     * Field-injected and lateinit, so reading any of these services before injection has run
     * throws, and no request method may be called before then.
     */
    @Inject
    lateinit var videoService: VideoServiceImpl
    @Inject
    lateinit var adsService: AdsServiceImpl
    @Inject
    lateinit var bannerService: BannerServiceImpl

    fun getVideos(body: RequestBody, panelName:String="") {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()

        // Only a present result reaches onGetVideosResult, re-wrapped in a new NullableResult, and
        // an empty result triggers no view callback from this subscriber.
        execute(videoService.getVideos(body), object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                if (t.isPresent()){
                    val bean = t.get()
                    mView.onGetVideosResult(NullableResult(bean))
                }
            }
        }, lifecycleProvider)
    }

    fun getVideoTopPickList(body: RequestBody, panelName:String="") {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()

        // Top picks go to onGetVideosResult3, again only when the result is present.
        execute(videoService.getVideoTopPickList(body), object : BaseSubscriber<NullableResult<VideoTopPickBean>>(mView) {
            override fun onNext(t: NullableResult<VideoTopPickBean>) {
                if (t.isPresent()){
                    val bean = t.get()
                    mView.onGetVideosResult3(NullableResult(bean))
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                e.toString()
            }
        }, lifecycleProvider)
    }

    /**
     * The caller's subscriber decides which view callback receives the topic list, and this method
     * adds only the network check and the loading call.
     */
    fun getVideosTopPic(body: RequestBody,  obj: BaseSubscriber<NullableResult<VideoTopPicListBean>>){
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(videoService.getVideosTopic(body), obj, lifecycleProvider)
    }


    /**
     * Same flow as getVideosTopPic, but against videoService.getVideos1, and getVideos2 below
     * mirrors it with getVideos2.
     */
    fun getVideos1(body: RequestBody, obj: BaseSubscriber<NullableResult<VideoListBean>>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(videoService.getVideos1(body), obj, lifecycleProvider)
    }

    fun getVideos2(body: RequestBody, obj: BaseSubscriber<NullableResult<VideoListBean>>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(videoService.getVideos2(body), obj, lifecycleProvider)
    }

    /**
     * Unlike the other requests, this one does not call showLoading, and every result, present or
     * empty, goes unchanged to onGetBannersResult.
     */
    fun getBanner(params: Map<String, String>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        execute(bannerService.getBanner(params), object : BaseSubscriber<NullableResult<BannerBean>>(mView) {
            override fun onNext(t: NullableResult<BannerBean>) {
                mView.onGetBannersResult(t)
            }
        }, lifecycleProvider)
    }

    fun getAds(params: Map<String, String>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        // The ad list is forwarded unchanged, including empty results, so onGetAdsResult must cope
        // with an absent value.
        execute(adsService.getAds(params), object : BaseSubscriber<NullableResult<List<AdInfoBean>>>(mView) {
            override fun onNext(t: NullableResult<List<AdInfoBean>>) {
                mView.onGetAdsResult(t)
            }
        }, lifecycleProvider)
    }
}
