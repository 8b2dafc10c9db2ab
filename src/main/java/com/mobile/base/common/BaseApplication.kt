/*
 * Builds the app-wide injection component at process start and exposes the application as a static
 * Context. Activity and fragment components read appComponent, and AppPrefsUtils reads context, so
 * both are usable only after onCreate.
 */
package com.mobile.base.common

import android.app.Application
import android.content.Context
import com.mobile.base.injection.component.AppComponent
import com.mobile.base.injection.component.DaggerAppComponent
import com.mobile.base.injection.module.AppModule

//Application基类
open class BaseApplication : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        initAppInjection()
        context = this
    }

    private fun initAppInjection() {
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

    companion object {
        @JvmField
        var context: Context? = null

        fun getContext(): Context? = context
    }
}
