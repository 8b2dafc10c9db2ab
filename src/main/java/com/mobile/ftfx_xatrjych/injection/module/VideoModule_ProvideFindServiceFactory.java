/*
 * Dagger factory for FindService: each get() passes a FindServiceImpl from its provider into
 * VideoModule.provideFindService. The module and provider are final fields set at construction,
 * and create() builds a new factory per call.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.FindService;
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideFindServiceFactory implements Factory<FindService> {
    private final VideoModule module;

    private final Provider<FindServiceImpl> findServiceProvider;

    public VideoModule_ProvideFindServiceFactory(VideoModule module, Provider<FindServiceImpl> findServiceProvider) {
        this.module = module;
        this.findServiceProvider = findServiceProvider;
    }

    @Override
    public FindService get() {
        // The module's result is checked for null, so a null return throws NullPointerException
        // with this message rather than handing null to callers.
        return Preconditions.checkNotNull(this.module.provideFindService(this.findServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindService> create(VideoModule module, Provider<FindServiceImpl> findServiceProvider) {
        return new VideoModule_ProvideFindServiceFactory(module, findServiceProvider);
    }
}
