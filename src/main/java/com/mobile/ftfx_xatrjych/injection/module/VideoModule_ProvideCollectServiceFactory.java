/*
 * Dagger factory for CollectService: get() takes a CollectServiceImpl from the held provider and
 * hands it to VideoModule.provideCollectService. Both collaborators are set once in the
 * constructor, and create() just wraps that constructor.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.CollectService;
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideCollectServiceFactory implements Factory<CollectService> {
    private final VideoModule module;

    private final Provider<CollectServiceImpl> collectServiceProvider;

    public VideoModule_ProvideCollectServiceFactory(VideoModule module, Provider<CollectServiceImpl> collectServiceProvider) {
        this.module = module;
        this.collectServiceProvider = collectServiceProvider;
    }

    @Override
    public CollectService get() {
        // The provider is asked on every get(), and a null result from the module method ends in
        // NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(this.module.provideCollectService(this.collectServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CollectService> create(VideoModule module, Provider<CollectServiceImpl> collectServiceProvider) {
        return new VideoModule_ProvideCollectServiceFactory(module, collectServiceProvider);
    }
}
