/*
 * Dagger factory for RecommendService: get() draws a RecommendServiceImpl from the held provider
 * and passes it to VideoModule.provideRecommendService, returning what the module gives back.
 * Module and provider are set once at construction, and create() just calls the constructor.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.RecommendService;
import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideRecommendServiceFactory implements Factory<RecommendService> {
    private final VideoModule module;

    private final Provider<RecommendServiceImpl> recommendServiceProvider;

    public VideoModule_ProvideRecommendServiceFactory(VideoModule module, Provider<RecommendServiceImpl> recommendServiceProvider) {
        this.module = module;
        this.recommendServiceProvider = recommendServiceProvider;
    }

    @Override
    public RecommendService get() {
        // The implementation is requested before the module method runs; a null result from the
        // module throws NullPointerException carrying the message here.
        return Preconditions.checkNotNull(this.module.provideRecommendService(this.recommendServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendService> create(VideoModule module, Provider<RecommendServiceImpl> recommendServiceProvider) {
        return new VideoModule_ProvideRecommendServiceFactory(module, recommendServiceProvider);
    }
}
