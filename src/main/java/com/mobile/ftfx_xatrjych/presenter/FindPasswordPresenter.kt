/*
 * Submits a password-recovery request body through the injected user service and passes the reply
 * to the attached FindPasswordView. findPasword checks connectivity, shows loading, then runs the
 * request via execute with lifecycleProvider.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.presenter.view.FindPasswordView
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class FindPasswordPresenter @Inject constructor() : BasePresenter<FindPasswordView>() {

    /**
     * Injected after construction and required before findPasword is called.
     */
    @Inject
    lateinit var userService: UserServiceImpl

    fun findPasword(body: RequestBody) {
        // Offline, the call stops here without showing loading.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView!!.showLoading()
        // The payload type is Any, so the view receives an untyped NullableResult.
        execute(userService.findPasword(body), object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(result: NullableResult<Any>) {
                mView!!.onFindPasswordResult(result)

            }
        }, lifecycleProvider)
    }
}
