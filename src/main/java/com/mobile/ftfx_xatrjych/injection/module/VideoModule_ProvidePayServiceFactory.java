/*
 * Dagger factory for PayService: each get() feeds a PayServiceImpl from its provider to
 * VideoModule.providePayService. The module and provider are fixed in the constructor, and
 * create() returns a fresh factory each time.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.PayService;
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvidePayServiceFactory implements Factory<PayService> {
    private final VideoModule module;

    private final Provider<PayServiceImpl> payServiceProvider;

    public VideoModule_ProvidePayServiceFactory(VideoModule module, Provider<PayServiceImpl> payServiceProvider) {
        this.module = module;
        this.payServiceProvider = payServiceProvider;
    }

    @Override
    public PayService get() {
        // Whether get() yields a new object depends on the provider and module; a null from
        // providePayService raises NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.providePayService(this.payServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayService> create(VideoModule module, Provider<PayServiceImpl> payServiceProvider) {
        return new VideoModule_ProvidePayServiceFactory(module, payServiceProvider);
    }
}
