/*
 * Fetches the star collects list through the injected collect service and delivers the
 * NullableResult to the attached CollectStarView. getStarCollects checks connectivity first, then
 * calls execute with its subscriber and lifecycleProvider, and it shows no loading indicator.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.presenter.view.CollectStarView
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class CollectStarPresenter @Inject constructor() : BasePresenter<CollectStarView>() {

    /**
     * Field-injected after construction and required before getStarCollects is called.
     */
    @Inject
    lateinit var collectService: CollectServiceImpl

    fun getStarCollects(body: RequestBody) {
        // mView must already be attached, because the !! calls throw on null.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        execute(collectService.getStarCollects(body), object : BaseSubscriber<NullableResult<StarListBean>>(mView) {
            override fun onNext(result: NullableResult<StarListBean>) {
                // The StarListBean result reaches the view unchanged.
                mView!!.onGetCollectStarResult(result)
            }
        }, lifecycleProvider)
    }
}
