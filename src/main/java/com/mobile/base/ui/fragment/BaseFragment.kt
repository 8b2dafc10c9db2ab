/*
 * Supplies a base fragment that inflates the layout chosen by a subclass once, caches it, and
 * returns that same view on later view creations. Control runs onCreateView, then onViewCreated,
 * then status bar fitting, then the subclass's initView and initData. Lifecycle and visibility
 * callbacks are forwarded to a SimpleImmersionProxy. Retry clicks are routed to refresh, which
 * subclasses override.
 */
package com.mobile.base.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.classic.common.MultipleStatusView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy
import com.mobile.base.R
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * 描述：封装的Fragment的基类
 */
abstract class BaseFragment : RxFragment(), SimpleImmersionOwner {
    /**
     * Built with this fragment as owner; the overrides below forward the visibility, lifecycle and
     * configuration callbacks to it.
     */
    private val mSimpleImmersionProxy = SimpleImmersionProxy(this)
    var mMultipleStatusView: MultipleStatusView? = null
    protected var mRootView: View? = null
    protected var statusBarView: View? = null
    protected var toolbar: Toolbar? = null

    /**
     * Each click logs and calls refresh, which does nothing unless a subclass overrides it.
     */
    val mRetryClickListener: View.OnClickListener = View.OnClickListener {
        Log.d("MultipleStatusView", "您点击了重试视图")
        refresh()
    }
    val mViewStatusChangeListener: MultipleStatusView.OnViewStatusChangeListener? =
        MultipleStatusView.OnViewStatusChangeListener { oldViewStatus, newViewStatus ->
            Log.d(
                "MultipleStatusView", "oldViewStatus=" + oldViewStatus +
                        ", newViewStatus=" + newViewStatus
            )
        }

    open fun refresh() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The keep-screen-on flag goes on the host activity's window, not just this fragment; it
        // is skipped while no activity is attached.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Inflation happens only on the first call, with attachToRoot false so the container adds
        // the view itself; later calls hand back the same View.
        if (null == mRootView) {
            mRootView = inflater.inflate(setContentView(), container, false)
        } else {
            // Detach the cached root view from its previous parent before reusing it
            val parent: ViewGroup? = mRootView!!.parent as ViewGroup?
            parent?.removeView(mRootView)
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups give null when the layout lacks these ids.
        statusBarView = view.findViewById(R.id.status_bar_view)
        toolbar = view.findViewById(R.id.toolbar)
        fitsLayoutOverlap()

        // Because the root view is reused, these run again over the same views on every view
        // creation.
        initView()
        initData()
    }

    private fun fitsLayoutOverlap() {
        // A status_bar_view takes precedence; the toolbar is fitted as a title bar only when that
        // view is absent.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView!!)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.setTitleBar(this, toolbar)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }

    protected abstract fun setContentView(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mSimpleImmersionProxy.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mSimpleImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mSimpleImmersionProxy.onConfigurationChanged(newConfig)
        // Fitting is applied again after the proxy so it matches the new configuration.
        fitsLayoutOverlap()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .init()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }
}
