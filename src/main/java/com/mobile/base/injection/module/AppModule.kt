/*
 * Supplies the BaseApplication passed at construction as the Context binding for AppComponent.
 */
package com.mobile.base.injection.module

import android.content.Context
import com.mobile.base.common.BaseApplication
import dagger.Module
import dagger.Provides

//Application级别Module
@Module
class AppModule(private val context: BaseApplication) {

    @Provides
    fun providesContext(): Context {
        return this.context
    }
}
