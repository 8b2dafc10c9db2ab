package com.mobile.base.common

import android.app.Activity
import android.content.Context
import java.util.Stack

//Activity管理器
class AppManager private constructor() {

    private val activityStack: Stack<Activity> = Stack()

    //入栈
    fun addActivity(activity: Activity) {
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
