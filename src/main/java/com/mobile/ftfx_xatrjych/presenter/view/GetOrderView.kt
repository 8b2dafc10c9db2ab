/*
 * Callback contract through which a view receives the order list from a request.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean

interface GetOrderView : BaseView {
    fun onGetOrdersResult(result: NullableResult<OrderListBean>)
}
