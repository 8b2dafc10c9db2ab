/*
 * A presenter for a UserView that sends feedback, login, registration and user-info requests
 * through an injected UserServiceImpl. Every method follows the same order: check the network, and
 * if it is down, report a fixed message through mView.onError and return. Otherwise it runs the
 * service call through execute with lifecycleProvider and an inline BaseSubscriber built with
 * mView. Each subscriber overrides only onNext and hands the whole NullableResult to a matching
 * view callback, so errors go to BaseSubscriber's own handling. login and register call
 * showLoading before the request; sendFeedback and getUerInfo do not.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl
import javax.inject.Inject
import okhttp3.RequestBody

class UserPresenter @Inject constructor(): BasePresenter<UserView>() {

    /**
     * This field is injected after construction; calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
     lateinit var userService: UserServiceImpl

    /**
     * The result is typed NullableResult<Any>, so the view receives the response without a typed
     * payload.
     */
    fun sendFeedback(body: RequestBody) {
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        execute(userService.sendFeedback(body),object:BaseSubscriber<NullableResult<Any>>(mView){
            override fun onNext(t: NullableResult<Any>) {

                mView.ongetFeedBack(t)
            }


        },lifecycleProvider)
    }

    fun login(body: RequestBody) {
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        // The loading state starts only after the network check passes, so an offline attempt
        // shows the error without a spinner.
        mView.showLoading()
        execute(userService.login(body),object:BaseSubscriber<NullableResult<LoginInfoBean>>(mView){
            override fun onNext(t: NullableResult<LoginInfoBean>) {

                mView.onGetLoginResult(t)
            }


        },lifecycleProvider)
    }

    fun register(body: RequestBody) {
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }
        mView.showLoading()
        // Registration returns the same LoginInfoBean type as login, but it is routed to
        // onRegisterResult so the view can tell the two responses apart.
        execute(userService.register(body),object:BaseSubscriber<NullableResult<LoginInfoBean>>(mView){
            override fun onNext(t: NullableResult<LoginInfoBean>) {

                mView.onRegisterResult(t)
            }


        },lifecycleProvider)
    }

    /**
     * No loading state is shown for this request, and no parameters or body are sent with it.
     */
    fun getUerInfo() {
        if(!checkNetWork()) {
            mView.onError("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5")
            return
        }

        execute(userService.getUserInfo(),object:BaseSubscriber<NullableResult<UserInfoBean>>(mView){
            override fun onNext(t: NullableResult<UserInfoBean>) {

                mView.onGetUserInfoResult(t)
            }

        },lifecycleProvider)
    }
}
