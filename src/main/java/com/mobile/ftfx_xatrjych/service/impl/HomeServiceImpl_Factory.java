/*
 * Dagger factory for HomeServiceImpl. Each get builds a new instance with the no-argument
 * constructor and runs the stored members injector on it, so every call returns a fresh,
 * field-injected object.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeServiceImpl_Factory implements Factory<HomeServiceImpl> {
  private final MembersInjector<HomeServiceImpl> homeServiceImplMembersInjector;

  public HomeServiceImpl_Factory(MembersInjector<HomeServiceImpl> homeServiceImplMembersInjector) {
    this.homeServiceImplMembersInjector = homeServiceImplMembersInjector;
  }

  @Override
  public HomeServiceImpl get() {
    return MembersInjectors.injectMembers(homeServiceImplMembersInjector, new HomeServiceImpl());
  }

  /**
   * Does the same as the constructor but returns the result typed as a Factory.
   */
  public static Factory<HomeServiceImpl> create(MembersInjector<HomeServiceImpl> homeServiceImplMembersInjector) {
    return new HomeServiceImpl_Factory(homeServiceImplMembersInjector);
  }
}
