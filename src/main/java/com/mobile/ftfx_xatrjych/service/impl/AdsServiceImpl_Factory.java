/*
 * Provides AdsServiceImpl for dependency injection: get() builds a new instance with the
 * no-argument constructor and fills its injected fields through the stored members injector, so
 * every call returns a separate object.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdsServiceImpl_Factory implements Factory<AdsServiceImpl> {
  private final MembersInjector<AdsServiceImpl> adsServiceImplMembersInjector;

  public AdsServiceImpl_Factory(MembersInjector<AdsServiceImpl> adsServiceImplMembersInjector) {
    this.adsServiceImplMembersInjector = adsServiceImplMembersInjector;
  }

  @Override
  public AdsServiceImpl get() {
    return MembersInjectors.injectMembers(adsServiceImplMembersInjector, new AdsServiceImpl());
  }

  /**
   * Static entry point that wraps a members injector in a new factory.
   */
  public static Factory<AdsServiceImpl> create(MembersInjector<AdsServiceImpl> adsServiceImplMembersInjector) {
    return new AdsServiceImpl_Factory(adsServiceImplMembersInjector);
  }
}
