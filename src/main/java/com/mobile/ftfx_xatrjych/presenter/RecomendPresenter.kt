/*
 * Fetches the recommendation list for a RecomendView: after a network check it shows loading, runs
 * getRecommandRecords with the caller's request body under lifecycleProvider, and delivers the
 * NullableResult<RecomendListBean> to onGetRecomendsResult.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import com.mobile.ftfx_xatrjych.presenter.view.RecomendView
import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl

import javax.inject.Inject

import okhttp3.RequestBody

class RecomendPresenter @Inject constructor() : BasePresenter<RecomendView>() {

    @Inject
    lateinit var recommandService: RecommendServiceImpl

    /**
     * 获取推荐列表
     */
    fun getRecommandRecords(body: RequestBody){
        // Returning here skips both showLoading and the request, so onError is the only callback
        // the view gets while offline.
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(recommandService.getRecommandRecords(body), object : BaseSubscriber<NullableResult<RecomendListBean>>(mView) {
            override fun onNext(t: NullableResult<RecomendListBean>) {
                mView.onGetRecomendsResult(t)
            }
        }, lifecycleProvider)
    }
}
