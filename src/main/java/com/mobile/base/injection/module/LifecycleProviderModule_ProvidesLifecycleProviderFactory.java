/*
 * Factory behind ActivityComponent.lifecycleProvider(): create wraps the module, and each get()
 * returns the provider the module stored, with no caching of its own. A null from the module
 * throws NullPointerException with the message below rather than being passed on.
 */
package com.mobile.base.injection.module;

import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProvidesLifecycleProviderFactory implements Factory<LifecycleProvider<?>> {
    private final LifecycleProviderModule module;

    public LifecycleProviderModule_ProvidesLifecycleProviderFactory(LifecycleProviderModule module) {
        this.module = module;
    }

    @Override
    public LifecycleProvider<?> get() {
        return Preconditions.checkNotNull(this.module.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LifecycleProvider<?>> create(LifecycleProviderModule module) {
        return new LifecycleProviderModule_ProvidesLifecycleProviderFactory(module);
    }
}
