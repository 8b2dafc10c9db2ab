/*
 * A presenter that fetches TV play page data and video lists for a TVplayView through two injected
 * services. Each public method first calls checkNetWork; if that fails, it sends one fixed message
 * to mView.onError and returns without making a request. Otherwise it passes a service observable
 * and a subscriber to execute, along with lifecycleProvider. getPageById builds its own subscriber
 * that forwards results to the view. The other three methods take a subscriber from the caller, so
 * the caller decides how results and errors are handled.
 */
package com.mobile.ftfx_xatrjych.presenter

import android.util.Log
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.service.impl.TvplayServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class TVplayPresenter @Inject constructor():BasePresenter<TVplayView>(){

    /**
     * Both services are field-injected after construction, so they must be set before any method
     * runs. Reading a lateinit field before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tvService: TvplayServiceImpl
    @Inject
    lateinit var videoService: VideoServiceImpl

    fun getPageById(id:String) {
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        // showLoading runs only after the network check passes, so no loading state is shown for a
        // request that is never sent.
        mView.showLoading()
        execute(tvService.getPageById(id),object:BaseSubscriber<NullableResult<TVplayBean>>(mView){
            override fun onNext(t: NullableResult<TVplayBean>) {
                mView.getPageByIdResult(t)
            }
            // super.onError is called first so BaseSubscriber's error handling still runs; the log
            // line only adds the exception text.
            override fun onError(e: Throwable) {
                super.onError(e)
                Log.e("onErrorgetPageByIdResult","${e.toString()}")
            }
        },lifecycleProvider)
    }

    /**
     * Unlike getPageById, this does not call showLoading, and the caller's subscriber receives
     * both the result and any error.
     */
    fun getTVpalyData(body: RequestBody,obj: BaseSubscriber<NullableResult<VideoListBean>>){
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        execute(videoService.getVideos(body),obj,lifecycleProvider)
    }
    fun getVideosTopic(body: RequestBody,obj: BaseSubscriber<NullableResult<VideoTopPicListBean>>){
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        execute(videoService.getVideosTopic(body),obj,lifecycleProvider)
    }

    /**
     * Takes the same kind of request body as getVideosTopic but calls getVideosTopInPic, and its
     * subscriber expects a VideoListBean rather than a VideoTopPicListBean.
     */
    fun getVideosTopicIN(body: RequestBody,obj: BaseSubscriber<NullableResult<VideoListBean>>){
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        execute(videoService.getVideosTopInPic(body),obj,lifecycleProvider)
    }
}
