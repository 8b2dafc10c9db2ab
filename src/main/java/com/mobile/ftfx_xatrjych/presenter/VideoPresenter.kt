/*
 * Drives the main video screen by loading video lists, banners and ads through injected services
 * for a VideoView. Every method first calls checkNetWork(). If that fails, it reports the same
 * connection message to mView.onError and returns. getVideos, getBanner and getAds build their own
 * BaseSubscriber that hands the reply to a view callback. getVideosTopPic, getVideosTopInPic,
 * getVideos1 and getVideos2 instead pass the caller's subscriber straight to execute, so the
 * caller handles the result. All methods but getBanner call showLoading before the request.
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
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.BannerServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl

import javax.inject.Inject

import okhttp3.RequestBody

/**
 * 视频主界面
 */
class VideoPresenter @Inject constructor() : BasePresenter<VideoView>() {
    @Inject
    lateinit var videoService: VideoServiceImpl

    @Inject
    lateinit var bannerService: BannerServiceImpl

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
                // Only a present result is wrapped again and forwarded. An empty one triggers no
                // view callback.
                if (t.isPresent) {
                    val bean = t.get()
                    mView.onGetVideosResult(NullableResult<VideoListBean>(bean))
                }
            }
        }, lifecycleProvider)
    }

    /***
     * 获取视频列表
     */
    fun getVideosTopPic(requestBody: RequestBody, obj: BaseSubscriber<NullableResult<VideoTopPicListBean>>) {
        // When offline, this method returns before obj is passed to execute. obj then gets no
        // callbacks, and only mView.onError is told.
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        // The reply goes only to obj, and this presenter calls no view result method for it.
        videoService.getVideosTopic(requestBody).execute(obj, lifecycleProvider)
    }
    /***
     * 获取视频列表
     */
    fun getVideosTopInPic(requestBody: RequestBody, obj: BaseSubscriber<NullableResult<VideoListBean>>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        videoService.getVideosTopInPic(requestBody).execute(obj, lifecycleProvider)
    }

    /***
     * 获取视频列表
     */
    fun getVideos1(requestBody: RequestBody, obj: BaseSubscriber<NullableResult<VideoListBean>>) {
        // This follows the same pattern as getVideosTopInPic, differing only in the service call,
        // videoService.getVideos1. getVideos2 does the same with videoService.getVideos2.
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        videoService.getVideos1(requestBody).execute(obj, lifecycleProvider)
    }

    /***
     * 获取视频列表
     */
    fun getVideos2(requestBody: RequestBody, obj: BaseSubscriber<NullableResult<VideoListBean>>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        videoService.getVideos2(requestBody).execute(obj, lifecycleProvider)
    }

    fun getBanner(params: MutableMap<String, String>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // This request makes no showLoading call. params reaches bannerService unchanged, and the
        // reply, empty or not, goes to onGetBannersResult.
        bannerService.getBanner(params).execute(object : BaseSubscriber<NullableResult<BannerBean>>(mView) {
            override fun onNext(t: NullableResult<BannerBean>) {
                mView.onGetBannersResult(t)
            }
        }, lifecycleProvider)
    }

    fun getAds(params: MutableMap<String, String>) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        // The caller builds params, so the ad kind is chosen outside this class.
        // VideoDetailPresenter.getAds instead builds the t entry from a type number.
        adsService.getAds(params).execute(object : BaseSubscriber<NullableResult<List<AdInfoBean>>>(mView) {
            override fun onNext(t: NullableResult<List<AdInfoBean>>) {
                mView.onGetAdsResult(t)
            }
        }, lifecycleProvider)
    }


}
