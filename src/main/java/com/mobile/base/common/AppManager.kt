/*
 * Keeps one shared stack of activities so that all of them can be finished at once, or the process
 * ended. Activities are pushed by addActivity. The first call also registers lifecycle callbacks
 * on the application, and from then on each destroyed activity removes itself from the stack.
 * finishAllActivity calls finish on every held activity and then empties the stack. exitApp does
 * the same and then kills its own process.
 */
package com.mobile.base.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.Stack

//Activity管理器
class AppManager private constructor() {

    private val activityStack: Stack<Activity> = Stack()

    /**
     * Makes sure the callbacks are registered with the application only once, on the first
     * addActivity.
     */
    private var callbacksRegistered = false

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Keeps the stack from holding activities that were destroyed without going through
            // finishAllActivity.
            activityStack.remove(activity)
        }
    }

    //入栈
    fun addActivity(activity: Activity) {
        if (!callbacksRegistered) {
            activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            callbacksRegistered = true
        }
        activityStack.add(activity)
    }

    //清理栈
    fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    //退出应用程序
    fun exitApp(context: Context) {
        finishAllActivity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        @JvmField
        val instance: AppManager = AppManager()

        fun getInstance(): AppManager = instance
    }
}
