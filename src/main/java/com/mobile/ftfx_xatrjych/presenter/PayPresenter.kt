/*
 * Runs four payment requests for a PayView: loading two kinds of payment type, placing an order
 * and querying an order's status. Each public method first checks the network and, if it is down,
 * sends the view an error and stops. Otherwise it shows loading, starts the PayServiceImpl call
 * through execute with lifecycleProvider, and forwards the NullableResult to one matching view
 * callback. No state is kept between calls beyond the injected service, so the methods can be
 * called in any order.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import com.mobile.ftfx_xatrjych.presenter.view.PayView
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl

import javax.inject.Inject

import okhttp3.RequestBody

class PayPresenter @Inject constructor() : BasePresenter<PayView>() {

    /**
     * Set by field injection after construction; because it is lateinit, calling any request
     * method before injection throws on access.
     */
    @Inject
    lateinit var payService: PayServiceImpl

    /**
     * 获取支付类型1
     */
    fun getPayType1() {
        // The check comes before showLoading, so an offline call gives the view only the error
        // message, with no loading state and no request.
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(payService.getPayType1(), object : BaseSubscriber<NullableResult<PayType1Bean>>(mView) {
            override fun onNext(t: NullableResult<PayType1Bean>) {
                mView.onGetPayType1(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取支付类型2
     */
    fun getPayType2() {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(payService.getPayType2(), object : BaseSubscriber<NullableResult<PayType2Bean>>(mView) {
            override fun onNext(t: NullableResult<PayType2Bean>) {
                mView.onGetPayType2(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 支付下单
     */
    fun payOrder1(body: RequestBody) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        execute(payService.payOrder1(body), object : BaseSubscriber<NullableResult<PayResultBean>>(mView) {
            override fun onNext(t: NullableResult<PayResultBean>) {
                mView.onGetPayOrderResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 查询支付状态
     */
    fun checkPayStatus(orderNo: String) {
        if (!checkNetWork()) {
            mView.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView.showLoading()
        // orderNo is passed to the service unchanged; a blank value is not rejected here.
        execute(payService.checkPayStatus(orderNo), object : BaseSubscriber<NullableResult<PayStatusBean>>(mView) {
            override fun onNext(t: NullableResult<PayStatusBean>) {
                mView.onCheckOrderStatusResult(t)
            }
        }, lifecycleProvider)
    }
}
