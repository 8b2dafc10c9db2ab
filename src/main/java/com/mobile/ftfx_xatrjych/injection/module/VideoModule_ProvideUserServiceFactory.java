/*
 * Dagger factory for UserService: get() obtains a UserServiceImpl from its provider and passes it
 * through VideoModule.provideUserService. The module and provider never change after construction,
 * and create() wraps the constructor.
 */
package com.mobile.ftfx_xatrjych.injection.module;

import com.mobile.ftfx_xatrjych.service.UserService;
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideUserServiceFactory implements Factory<UserService> {
    private final VideoModule module;

    private final Provider<UserServiceImpl> userServiceProvider;

    public VideoModule_ProvideUserServiceFactory(VideoModule module, Provider<UserServiceImpl> userServiceProvider) {
        this.module = module;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public UserService get() {
        // A null from provideUserService is not passed on; checkNotNull throws
        // NullPointerException with the quoted message instead.
        return Preconditions.checkNotNull(this.module.provideUserService(this.userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserService> create(VideoModule module, Provider<UserServiceImpl> userServiceProvider) {
        return new VideoModule_ProvideUserServiceFactory(module, userServiceProvider);
    }
}
