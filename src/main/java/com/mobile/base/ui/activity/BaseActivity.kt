/*
 * Base activity for screens without swipe-to-close. onCreate registers with Countly and AppManager
 * and finishes a duplicate launcher start. Otherwise it keeps the screen on and calls the subclass
 * hooks in a fixed order: initSetting, then initLayout for setContentView, then optional
 * status-view wiring, immersionBar, initView and initData. onStart and onStop forward to Countly,
 * and onStop records whether the app process is still in the foreground.
 */
package com.mobile.base.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.classic.common.MultipleStatusView
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.R
import com.mobile.base.common.AppManager
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import ly.count.android.sdk.Countly

//不可滑动删除的BaseActivity基类
abstract class BaseActivity : RxAppCompatActivity() {
    /**
     * Starts true and is refreshed in each onStop from isRunningForeground.
     */
    var isCurrentRunningForeground: Boolean = true
    /**
     * Null when the layout has no multipleStatusView, which is why every use goes through safe
     * calls.
     */
    var mMultipleStatusView: MultipleStatusView? = null
    protected var statusBarView: View? =null
    protected var toolbar: Toolbar? = null

    //重试点击
    open fun refresh() {

    }

    val mRetryClickListener = View.OnClickListener {
        Log.d("MultipleStatusView", "您点击了重试视图")
        refresh()
    }

    val mViewStatusChangeListener: MultipleStatusView.OnViewStatusChangeListener =
        BaseActivityStatusChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Countly.onCreate(this)

        // Runs before the early-finish check below, so a finished duplicate entry has still been
        // added to AppManager.
        AppManager.instance.addActivity(this)

        /**
         * make sure you start any activity as the top of the stack ,
         * you should exit immediately,don't load any business related libraries
         */
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                // A launcher MAIN intent reaching an activity that is not the task root means the
                // task already exists; finishing here skips all init hooks and leaves the existing
                // task in front.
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

        // Called before setContentView, so subclasses can adjust the window before any content
        // exists.
        initSetting()

        setContentView(initLayout())

        // Looked up only after setContentView, because findViewById needs the inflated layout.
        mMultipleStatusView = findViewById(R.id.multipleStatusView)
        mMultipleStatusView?.setOnRetryClickListener(mRetryClickListener)
        mMultipleStatusView?.setOnViewStatusChangeListener(mViewStatusChangeListener)

        statusBarView = findViewById(R.id.status_bar_view)
        toolbar = findViewById(R.id.toolbar)

        immersionBar()

        //初始化View
        initView()
        //初始化Data
        initData()
    }

    /**
     * Layouts with status_bar_view use it as the title bar with dark status-bar icons; otherwise
     * toolbar is used, with light icons.
     */
    open fun immersionBar() {
        if (statusBarView!=null) {
            ImmersionBar.with(this)
                .titleBar(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init()

        } else {
            ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .init()

        }

    }

    override fun onResume() {
        super.onResume()
    }

    //初始化Data
    abstract fun initData()

    //初始化Layout
    abstract fun initLayout(): Int

    //初始化Setting
    abstract fun initSetting()

    //初始化View
    abstract fun initView()

    override fun onStart() {
        super.onStart()
        // call this in EVERY activity present in your app
        Countly.sharedInstance().onStart(this)
    }

    override fun onStop() {
        Countly.sharedInstance().onStop()
        super.onStop()
        Log.e("onStopCountly","onStop")
        isCurrentRunningForeground=isRunningForeground()
    }

    /**
     * Returns the first child of the android.R.id.content frame, which is the root view set from
     * initLayout.
     */
    fun getContentView(): View {
        val frameLayout = findViewById<View>(android.R.id.content) as FrameLayout?
        return frameLayout!!.getChildAt(0)
    }
    override fun onPause() {
        super.onPause()
        Log.e("onStopCountly","onPause")

    }

    /**
     * 当前应用进程是否在前台运行
     *
     * return true前台运行
     *
     * return false后台运行
     *
     * @return
     */
    open fun isRunningForeground(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds a running process with foreground importance whose name equals this app's process
        // name; the first match returns true, and no match returns false.
        val runningApps = am.runningAppProcesses
        runningApps.forEach {
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == this.applicationInfo.processName) {
                Log.e("onStopCountly", "EntryActivity isRunningForeGround")
                return true//前台
            }
        }
        Log.e("onStopCountly", "EntryActivity isRunningBackGround")
        return false //后台
    }

}
