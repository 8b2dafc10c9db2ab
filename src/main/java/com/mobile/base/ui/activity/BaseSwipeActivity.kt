/*
 * Swipe-to-close counterpart of BaseActivity. It creates a SwipeBackActivityHelper in onCreate and
 * completes it in onPostCreate, and it exposes the helper's SwipeBackLayout through the
 * SwipeBackActivityBase methods. onCreate follows the same order as BaseActivity: AppManager
 * registration, the duplicate-launcher exit, keep-screen-on, initSetting, layout, status-view
 * wiring, initView and initData. It has no Countly.onCreate call and no immersion-bar setup, while
 * onStart and onStop still forward to Countly.
 */
package com.mobile.base.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.classic.common.MultipleStatusView
import com.mobile.base.R
import com.mobile.base.common.AppManager
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import ly.count.android.sdk.Countly
import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.Utils
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper

/**
 * 可滑动删除的BaseActivity基类
 */
abstract class BaseSwipeActivity : RxAppCompatActivity(), SwipeBackActivityBase {
    /**
     * Set in onCreate; any swipe method called before that throws as lateinit.
     */
    private lateinit var mHelper: SwipeBackActivityHelper
    var mMultipleStatusView: MultipleStatusView? = null

    //重试点击
    open fun refresh() {

    }

    val mRetryClickListener = View.OnClickListener {
        Log.d("MultipleStatusView", "您点击了重试视图")
        refresh()
    }

    val mViewStatusChangeListener: MultipleStatusView.OnViewStatusChangeListener =
        BaseSwipeActivityStatusChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.instance.addActivity(this)

        // Created and prepared before setContentView; onPostCreate finishes the helper's setup
        // once content has been set.
        mHelper = SwipeBackActivityHelper(this)
        mHelper.onActivityCreate()

        /**
         * make sure you start any activity as the top of the stack ,
         * you should exit immediately,don't load any business related libraries
         */
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                // Same duplicate-launcher check as BaseActivity: a MAIN/LAUNCHER start in a task
                // where this activity is not root finishes at once and skips every init hook.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }

        //保持屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        initSetting()

        setContentView(initLayout())

        // Optional view; the safe calls cover layouts without multipleStatusView.
        mMultipleStatusView = findViewById(R.id.multipleStatusView)
        mMultipleStatusView?.setOnRetryClickListener(mRetryClickListener)
        mMultipleStatusView?.setOnViewStatusChangeListener(mViewStatusChangeListener)

        //初始化View
        initView()
        //初始化Data
        initData()
    }

    /**
     * 初始化Data
     */
    abstract fun initData()

    /**
     * 初始化Layout
     */
    abstract fun initLayout(): Int

    /**
     * 初始化Setting
     */
    abstract fun initSetting()

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * Returns the root view inflated from initLayout, the first child of the content frame.
     */
    fun getContentView(): View {
        val frameLayout = findViewById<View>(android.R.id.content) as FrameLayout?
        return frameLayout!!.getChildAt(0)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mHelper.onPostCreate()
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        return mHelper.swipeBackLayout
    }

    /**
     * Passing false disables the edge-drag gesture, so the screen can no longer be swiped closed.
     */
    override fun setSwipeBackEnable(enable: Boolean) {
        getSwipeBackLayout().setEnableGesture(enable)
    }

    /**
     * Makes the window translucent first, so the previous activity shows through while this layout
     * slides away and finishes.
     */
    override fun scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this)
        getSwipeBackLayout().scrollToFinishActivity()
    }

    override fun onStart() {
        super.onStart()
        // call this in EVERY activity present in your app
        Countly.sharedInstance().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        Countly.sharedInstance().onStop()
    }
}
