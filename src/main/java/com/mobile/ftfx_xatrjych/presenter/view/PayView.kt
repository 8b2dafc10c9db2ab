/*
 * Callback contract for payment screens, delivering two kinds of payment type data, the result of
 * placing an order and the result of an order status check, each wrapped in NullableResult.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean

interface PayView : BaseView {
    fun onGetPayType1(result: NullableResult<PayType1Bean>)
    fun onGetPayType2(result: NullableResult<PayType2Bean>)
    fun onGetPayOrderResult(result: NullableResult<PayResultBean>)
    fun onCheckOrderStatusResult(result: NullableResult<PayStatusBean>)
}
