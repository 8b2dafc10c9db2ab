/*
 * Holds one LifecycleProvider, such as the page building the component, and supplies it to
 * ActivityComponent.
 */
package com.mobile.base.injection.module

import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Module
import dagger.Provides

//Rx生命周期管理Module
@Module
class LifecycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun providesLifecycleProvider(): LifecycleProvider<*> {
        return this.lifecycleProvider
    }
}
