/*
 * Root component exposing the Context supplied by AppModule, which is the application.
 */
package com.mobile.base.injection.component

import android.content.Context
import com.mobile.base.injection.module.AppModule
import dagger.Component

//Application级别Component
@Component(modules = [(AppModule::class)])
interface AppComponent {

    fun context(): Context
}
