/*
 * Callback contract that delivers a recommendation list, wrapped in NullableResult, to the
 * implementing view.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean

interface RecomendView : BaseView{
    fun onGetRecomendsResult(result: NullableResult<RecomendListBean>)
}
