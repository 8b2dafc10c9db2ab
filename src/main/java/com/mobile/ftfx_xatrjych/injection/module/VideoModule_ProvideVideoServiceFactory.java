/*
 * Dagger factory for VideoService: each get() passes a VideoServiceImpl from the provider into
 * VideoModule.provideVideoService and returns the result. The module and provider are fixed at
 * construction, and create() returns a new factory every time.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.VideoService;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideVideoServiceFactory implements Factory<VideoService> {
    private final VideoModule module;

    private final Provider<VideoServiceImpl> videoServiceProvider;

    public VideoModule_ProvideVideoServiceFactory(VideoModule module, Provider<VideoServiceImpl> videoServiceProvider) {
        this.module = module;
        this.videoServiceProvider = videoServiceProvider;
    }

    @Override
    public VideoService get() {
        // The provider is asked on each call, and if the module method returns null, checkNotNull
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideVideoService(this.videoServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoService> create(VideoModule module, Provider<VideoServiceImpl> videoServiceProvider) {
        return new VideoModule_ProvideVideoServiceFactory(module, videoServiceProvider);
    }
}
