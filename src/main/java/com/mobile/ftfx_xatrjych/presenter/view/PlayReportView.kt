/*
 * Callback for the result of a play report, whose payload is untyped.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView

interface PlayReportView : BaseView {
    fun onPlayReportResult(result: NullableResult<Any>)
}
