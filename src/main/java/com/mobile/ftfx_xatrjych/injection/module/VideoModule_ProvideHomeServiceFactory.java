/*
 * Dagger factory for HomeService: get() fetches a HomeServiceImpl from the provider and lets
 * VideoModule.provideHomeService turn it into the HomeService it returns. create() calls the
 * constructor, so each call yields a separate factory.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.HomeService;
import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideHomeServiceFactory implements Factory<HomeService> {
    private final VideoModule module;

    private final Provider<HomeServiceImpl> homeServiceProvider;

    public VideoModule_ProvideHomeServiceFactory(VideoModule module, Provider<HomeServiceImpl> homeServiceProvider) {
        this.module = module;
        this.homeServiceProvider = homeServiceProvider;
    }

    @Override
    public HomeService get() {
        // The provider is consulted on every call; if provideHomeService returns null,
        // checkNotNull throws NullPointerException with the stated message.
        return Preconditions.checkNotNull(this.module.provideHomeService(this.homeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeService> create(VideoModule module, Provider<HomeServiceImpl> homeServiceProvider) {
        return new VideoModule_ProvideHomeServiceFactory(module, homeServiceProvider);
    }
}
