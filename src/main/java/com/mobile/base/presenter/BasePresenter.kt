/*
 * Base presenter that holds an injected lifecycle provider and context plus the attached view.
 * checkNetWork tells the view about missing connectivity and reports whether work may continue.
 */
package com.mobile.base.presenter

import android.content.Context
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.utils.NetWorkUtils
import com.trello.rxlifecycle3.LifecycleProvider
import javax.inject.Inject

//Presenter基类
open class BasePresenter<T : BaseView> {

    @Inject
    lateinit var lifecycleProvider: LifecycleProvider<*>

    @Inject
    lateinit var context: Context

    /**
     * Must be assigned before checkNetWork runs, or the lateinit access throws.
     */
    lateinit var mView: T

    /**
     * 判断是否有网络，没有网络时通知View
     */
    fun checkNetWork(): Boolean {
        return if (NetWorkUtils.isNetWorkAvailable(context)) {
            true
        } else {
            mView.noNetwork()
            false
        }
    }
}
