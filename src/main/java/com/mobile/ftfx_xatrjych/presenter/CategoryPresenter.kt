/*
 * Requests video categories through the injected find service and passes the NullableResult to the
 * attached CategoryView. findCate checks connectivity, then runs the request via execute bound to
 * lifecycleProvider, and it never calls showLoading.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.presenter.view.CategoryView
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class CategoryPresenter @Inject constructor() : BasePresenter<CategoryView>() {

    /**
     * Set by field injection after construction and must exist before findCate runs.
     */
    @Inject
    lateinit var findService: FindServiceImpl

    fun findCate(body: RequestBody) {
        // When offline, the view gets onError and no request is sent.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        execute(findService.findCate(body), object : BaseSubscriber<NullableResult<VideoCateBean>>(mView) {
            override fun onNext(result: NullableResult<VideoCateBean>) {
                // Forwarded as-is, null payload included.
                mView!!.onGetCateResult(result)
            }
        }, lifecycleProvider)
    }
}
