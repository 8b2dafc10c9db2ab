/*
 * Creates BannerServiceImpl objects on request: get() calls the no-argument constructor, then
 * passes the new object to MembersInjectors.injectMembers with the stored injector, which sets its
 * fields and returns it.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerServiceImpl_Factory implements Factory<BannerServiceImpl> {
  private final MembersInjector<BannerServiceImpl> bannerServiceImplMembersInjector;

  public BannerServiceImpl_Factory(MembersInjector<BannerServiceImpl> bannerServiceImplMembersInjector) {
    this.bannerServiceImplMembersInjector = bannerServiceImplMembersInjector;
  }

  @Override
  public BannerServiceImpl get() {
    // A new object on every call; nothing here caches instances.
    return MembersInjectors.injectMembers(bannerServiceImplMembersInjector, new BannerServiceImpl());
  }

  public static Factory<BannerServiceImpl> create(MembersInjector<BannerServiceImpl> bannerServiceImplMembersInjector) {
    return new BannerServiceImpl_Factory(bannerServiceImplMembersInjector);
  }
}
