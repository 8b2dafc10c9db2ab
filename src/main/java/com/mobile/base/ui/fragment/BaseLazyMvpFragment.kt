/*
 * Lazy-loading MVP base fragment that builds an ActivityComponent whenever its view is created,
 * from the host activity's application component with the fragment itself as LifecycleProvider,
 * then lets the subclass inject mPresenter. Its BaseView callbacks mirror BaseMvpActivity.
 */
package com.mobile.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.common.BaseApplication
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.injection.module.LifecycleProviderModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.widget.WaitingDialog
import javax.inject.Inject

/**
 * 描述：封装的MVP模式的懒加载基类Fragment
 */
abstract class BaseLazyMvpFragment<T : BasePresenter<*>> : BaseLazyFragment(), BaseView {
    @Inject
    lateinit var mPresenter: T
    /**
     * 得到ActivityComponent
     */
    lateinit var mActivityComponent: ActivityComponent

    protected abstract fun injectComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every onCreateView, so a recreated view gets a fresh component and a fresh
        // injection; requireActivity throws IllegalStateException if the fragment isn't attached.
        initActivityInjection()
        injectComponent()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
            .appComponent((requireActivity().application as BaseApplication).appComponent)
            .activityModule(ActivityModule(requireActivity()))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    override fun showLoading() {
        // activity may be null here; WaitingDialog then shows nothing because null is not an
        // Activity.
        WaitingDialog.openPragressDialog(activity)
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
