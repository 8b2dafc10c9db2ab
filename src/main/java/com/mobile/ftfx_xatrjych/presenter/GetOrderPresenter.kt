/*
 * Loads the order list through the injected pay service and passes the NullableResult to the
 * attached GetOrderView. getOrders checks connectivity, shows loading, then subscribes via execute
 * with lifecycleProvider. It needs the view attached and the service injected first.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.mobile.ftfx_xatrjych.presenter.view.GetOrderView
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class GetOrderPresenter @Inject constructor() : BasePresenter<GetOrderView>() {

    /**
     * Filled by field injection after construction.
     */
    @Inject
    lateinit var payService: PayServiceImpl

    fun getOrders(body: RequestBody) {
        // When offline, onError is called and neither loading nor a request follows.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView!!.showLoading()
        execute(payService.getOrders(body), object : BaseSubscriber<NullableResult<OrderListBean>>(mView) {
            override fun onNext(result: NullableResult<OrderListBean>) {
                // The OrderListBean result is forwarded unchanged, null payload included.
                mView!!.onGetOrdersResult(result)

            }
        }, lifecycleProvider)
    }
}
