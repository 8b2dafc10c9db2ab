/*
 * Sends a VIP exchange request body through the injected VIP service and reports the
 * NullableResult to the attached ExChangeVipView. exChangeVip checks connectivity, shows loading,
 * then subscribes via execute with lifecycleProvider. The view must be attached before the call.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.presenter.view.ExChangeVipView
import com.mobile.ftfx_xatrjych.service.impl.VipServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class ExChangeVipPresenter @Inject constructor() : BasePresenter<ExChangeVipView>() {

    /**
     * Field-injected after construction and must be set before exChangeVip runs.
     */
    @Inject
    lateinit var vipService: VipServiceImpl

    fun exChangeVip(body: RequestBody) {
        // Offline, no loading is shown and no request is made, because the method returns early.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView!!.showLoading()
        execute(vipService.exChangeVip(body), object : BaseSubscriber<NullableResult<ExchangeVipBean>>(mView) {
            override fun onNext(result: NullableResult<ExchangeVipBean>) {
                // The ExchangeVipBean result is passed through unchanged.
                mView!!.onExChangeResult(result)

            }
        }, lifecycleProvider)
    }
}
