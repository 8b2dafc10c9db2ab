/*
 * Dagger factory for SplashService: each get() hands a SplashServiceImpl from its provider to
 * VideoModule.provideSplashService. Both dependencies are final fields set in the constructor, and
 * create() builds a new factory on every call.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.SplashService;
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideSplashServiceFactory implements Factory<SplashService> {
    private final VideoModule module;

    private final Provider<SplashServiceImpl> splashServiceProvider;

    public VideoModule_ProvideSplashServiceFactory(VideoModule module, Provider<SplashServiceImpl> splashServiceProvider) {
        this.module = module;
        this.splashServiceProvider = splashServiceProvider;
    }

    @Override
    public SplashService get() {
        // The provider is called anew on each get(), and checkNotNull turns a null module result
        // into NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideSplashService(this.splashServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashService> create(VideoModule module, Provider<SplashServiceImpl> splashServiceProvider) {
        return new VideoModule_ProvideSplashServiceFactory(module, splashServiceProvider);
    }
}
