/*
 * Drives the star screens of a StarView with two injected services: FindServiceImpl for searching
 * stars, loading a star's detail and loading a star's video list, and CollectServiceImpl for
 * adding a star to favourites and removing it. Every method first checks the network and, if it is
 * down, sends the view an error and returns. The three lookup methods show loading before their
 * request, and the two favourite methods do not. Each result goes as a NullableResult to its own
 * view callback, and no state is held between calls.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.StarView
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl

import javax.inject.Inject

import okhttp3.RequestBody

class StarPresenter @Inject constructor() : BasePresenter<StarView>() {

    /**
     * Both services are lateinit field injections, so they must be injected before any method
     * below runs, or the property access throws.
     */
    @Inject
    lateinit var collectService: CollectServiceImpl

    @Inject
    lateinit var findService: FindServiceImpl

    /**
     * 获取搜索星选列表
     */
    fun findStars(body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(findService.findStar(body), object : BaseSubscriber<NullableResult<StarListBean>>(mView) {
            override fun onNext(t: NullableResult<StarListBean>) {
                mView.onGetStarsResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 星选详情
     */
    fun getStarDetail(body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(findService.getStarDetail(body), object : BaseSubscriber<NullableResult<StarDetailBean>>(mView) {
            override fun onNext(t: NullableResult<StarDetailBean>) {
                mView.onGetStarsDetailResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 明星视频列表
     */
    fun getMxVideo(body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(findService.getMxVideo(body), object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                mView.ongetMxVideoResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 收藏星选
     */
    fun collectStar(id: String, body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // collectStar and unCollectStar pass the same id and body to different service calls,
        // collect and unselect, and report to separate callbacks, letting the view tell which
        // action finished.
        execute(collectService.collect(id, body), object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                mView.onCollectStarResult(t)
            }
        }, lifecycleProvider)

    }

    /**
     * 取消收藏星选
     */
    fun unCollectStar(id: String, body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // Nothing here stops an unselect for a star that was never collected; the id goes to the
        // service unchanged.
        execute(collectService.unselect(id, body), object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                mView.onUnCollectStarResult(t)
            }
        }, lifecycleProvider)
    }
}
