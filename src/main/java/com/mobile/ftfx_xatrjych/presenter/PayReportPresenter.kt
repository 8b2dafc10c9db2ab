/*
 * Sends a payment report body through PayServiceImpl and passes the NullableResult to
 * onPayReportResult, or sends the view an error and makes no request when the network check fails.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.presenter.view.PayReportView
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl

import javax.inject.Inject

import okhttp3.RequestBody

class PayReportPresenter @Inject constructor() : BasePresenter<PayReportView>() {

    @Inject
    lateinit var payService: PayServiceImpl

    /**
     * 支付上报
     */
    fun payReport(body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        // Unlike the lookup presenters, no showLoading precedes this request; the result payload
        // is typed Any.
        execute(payService.payReport(body),
            object : BaseSubscriber<NullableResult<Any>>(mView) {
                override fun onNext(t: NullableResult<Any>) {
                    mView.onPayReportResult(t)
                }
            }, lifecycleProvider)
    }
}
