/*
 * Dagger factory for SplashServiceImpl that pairs plain construction with member injection. It
 * delegates field setup to the MembersInjector it was created with, for example
 * SplashServiceImpl_MembersInjector, which supplies the repository.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashServiceImpl_Factory implements Factory<SplashServiceImpl> {
  private final MembersInjector<SplashServiceImpl> splashServiceImplMembersInjector;

  public SplashServiceImpl_Factory(MembersInjector<SplashServiceImpl> splashServiceImplMembersInjector) {
    this.splashServiceImplMembersInjector = splashServiceImplMembersInjector;
  }

  @Override
  public SplashServiceImpl get() {
    // Every call returns a new object, so any sharing of instances would have to come from a scope
    // outside this class.
    return MembersInjectors.injectMembers(splashServiceImplMembersInjector, new SplashServiceImpl());
  }

  public static Factory<SplashServiceImpl> create(MembersInjector<SplashServiceImpl> splashServiceImplMembersInjector) {
    return new SplashServiceImpl_Factory(splashServiceImplMembersInjector);
  }
}
