/*
 * Submits a phone-binding request body through the injected user service and hands the server's
 * NullableResult to the attached BindTelView. bindTel checks connectivity, shows loading, then
 * runs the request via execute together with the presenter's lifecycleProvider.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.presenter.view.BindTelView
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class BindTelPresenter @Inject constructor() : BasePresenter<BindTelView>() {

    /**
     * Filled by field injection after construction, so bindTel must not run before injection
     * completes.
     */
    @Inject
    lateinit var userService: UserServiceImpl

    fun bindTel(body: RequestBody) {
        // When offline, the request is never made and showLoading is never called.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView!!.showLoading()
        execute(userService.bindTel(body), object : BaseSubscriber<NullableResult<BindResultBean>>(mView) {
            override fun onNext(result: NullableResult<BindResultBean>) {
                // The whole result is forwarded unchanged, including a null payload.
                mView!!.onBindTelResult(result)

            }
        }, lifecycleProvider)
    }
}
