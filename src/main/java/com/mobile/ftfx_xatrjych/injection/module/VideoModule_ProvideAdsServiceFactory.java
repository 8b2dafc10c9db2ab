/*
 * Dagger factory for AdsService: it takes an AdsServiceImpl from its provider and passes it to
 * VideoModule.provideAdsService. The module and provider are fixed at construction, and create()
 * returns a new factory on each call.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.AdsService;
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideAdsServiceFactory implements Factory<AdsService> {
    private final VideoModule module;

    private final Provider<AdsServiceImpl> adsServiceProvider;

    public VideoModule_ProvideAdsServiceFactory(VideoModule module, Provider<AdsServiceImpl> adsServiceProvider) {
        this.module = module;
        this.adsServiceProvider = adsServiceProvider;
    }

    @Override
    public AdsService get() {
        // Each get() asks the provider for an implementation first; if the module method returns
        // null, checkNotNull throws NullPointerException with the given message.
        return Preconditions.checkNotNull(this.module.provideAdsService(this.adsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdsService> create(VideoModule module, Provider<AdsServiceImpl> adsServiceProvider) {
        return new VideoModule_ProvideAdsServiceFactory(module, adsServiceProvider);
    }
}
