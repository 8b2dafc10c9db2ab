/*
 * Factory behind AppComponent.context(): each get() calls AppModule.providesContext() afresh, and
 * a null result throws NullPointerException carrying the message below instead of being handed on.
 */
package com.mobile.base.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvidesContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(this.module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvidesContextFactory(module);
    }
}
