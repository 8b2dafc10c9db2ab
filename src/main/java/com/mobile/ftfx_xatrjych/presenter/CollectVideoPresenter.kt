/*
 * Fetches the video collects list through the injected collect service and delivers the
 * NullableResult to the attached CollectVideoView. getVideoCollects checks connectivity, then
 * hands the request, subscriber and lifecycleProvider to execute, and it skips showLoading.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.CollectVideoView
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class CollectVideoPresenter @Inject constructor() : BasePresenter<CollectVideoView>() {

    /**
     * Field-injected after construction, so getVideoCollects depends on injection having
     * completed.
     */
    @Inject
    lateinit var collectService: CollectServiceImpl

    fun getVideoCollects(body: RequestBody) {
        // When offline, the view receives onError and the method returns before any request is
        // made.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        execute(collectService.getVideoCollects(body), object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(result: NullableResult<VideoListBean>) {
                // The VideoListBean result is forwarded unchanged, even when its payload is null.
                mView!!.onGetCollectVideoResult(result)
            }
        }, lifecycleProvider)
    }
}
