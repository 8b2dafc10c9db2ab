/*
 * Activity-level component whose Context comes from AppComponent and whose LifecycleProvider comes
 * from LifecycleProviderModule; base pages build one and subclasses inject from it.
 */
package com.mobile.base.injection.component

import android.content.Context
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.injection.module.LifecycleProviderModule
import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Component

//Activity级别Component
@Component(dependencies = [(AppComponent::class)], modules = [(ActivityModule::class), (LifecycleProviderModule::class)])
interface ActivityComponent {

    fun context(): Context

    fun lifecycleProvider(): LifecycleProvider<*>
}
