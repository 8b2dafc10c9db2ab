/*
 * Sends a video play report body through VideoServiceImpl and hands the NullableResult to
 * onPlayReportResult; with no network it reports an error to the view and makes no request.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.presenter.view.PlayReportView
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl

import javax.inject.Inject

import okhttp3.RequestBody

class PlayReportPresenter @Inject constructor() : BasePresenter<PlayReportView>() {

    @Inject
    lateinit var videoService: VideoServiceImpl

    /**
     * 视频播放上报
     */
    fun playreport(body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // No loading state is shown for this report, and the response is typed Any, so the view
        // receives the wrapper without a typed payload.
        execute(videoService.playreport(body),
            object : BaseSubscriber<NullableResult<Any>>(mView) {
                override fun onNext(t: NullableResult<Any>) {
                    mView.onPlayReportResult(t)
                }
            }, lifecycleProvider)
    }
}
