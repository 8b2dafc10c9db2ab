/*
 * Base MVP activity. In onCreate it builds an ActivityComponent from the application's
 * AppComponent, with the activity as LifecycleProvider, then lets the subclass inject mPresenter
 * through injectComponent. Its BaseView callbacks drive the shared WaitingDialog, toasts and the
 * no-network view.
 */
package com.mobile.base.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.common.BaseApplication
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.injection.module.LifecycleProviderModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.widget.WaitingDialog
import com.trello.rxlifecycle3.LifecycleProvider
import javax.inject.Inject

/**
 * 描述：封装的MVP模式的基类Activity
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {
    @Inject
    lateinit var mPresenter: T
    /**
     * 得到ActivityComponent
     */
    lateinit var mActivityComponent: ActivityComponent

    protected abstract fun injectComponent()

    /**
     * Component creation and injection run before super.onCreate, so mPresenter and
     * mActivityComponent are set by the time the parent class's onCreate runs; swapping the order
     * would leave them uninitialised there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivityInjection()
        injectComponent()
        super.onCreate(savedInstanceState)
    }

    private fun initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
            .appComponent((application as BaseApplication).appComponent)
            .activityModule(ActivityModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this as LifecycleProvider<*>))
            .build()
    }

    override fun showLoading() {
        WaitingDialog.openPragressDialog(this)
    }

    override fun hideLoading() {
        WaitingDialog.closePragressDialog()
    }

    override fun onError(text: String) {
        ToastUtils.showShort(text)
    }

    override fun noNetwork() {
        mMultipleStatusView?.showNoNetwork()
    }

    override fun onAnotherLogin() {

    }
}
