/*
 * Observer base that hides loading when the stream completes or fails and maps API error code 511
 * to onAnotherLogin on the view; onSubscribe and onNext do nothing until overridden.
 */
package com.mobile.base.rx

import com.mobile.base.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

//基类Subscriber，统一处理错误
open class BaseSubscriber<T>(val baseView: BaseView) : Observer<T> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {

    }

    override fun onComplete() {
        //隐藏loading
        baseView.hideLoading()
    }

    override fun onError(e: Throwable) {
        //隐藏loading
        baseView.hideLoading()

        // Errors that are not BaseException, and other codes, only hide the loading.
        when (e) {
            is BaseException -> {
                //API异常
                when (e.code) {
                    511 -> {
                        baseView.onAnotherLogin()
                    }
                }
            }
        }
    }
}
