/*
 * Supplies FindServiceImpl for injection: get() makes a new instance with the no-argument
 * constructor and lets the stored members injector fill its fields, so each request yields its own
 * object.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindServiceImpl_Factory implements Factory<FindServiceImpl> {
  private final MembersInjector<FindServiceImpl> findServiceImplMembersInjector;

  public FindServiceImpl_Factory(MembersInjector<FindServiceImpl> findServiceImplMembersInjector) {
    this.findServiceImplMembersInjector = findServiceImplMembersInjector;
  }

  @Override
  public FindServiceImpl get() {
    return MembersInjectors.injectMembers(findServiceImplMembersInjector, new FindServiceImpl());
  }

  /**
   * Static factory method wrapping the injector in a new factory.
   */
  public static Factory<FindServiceImpl> create(MembersInjector<FindServiceImpl> findServiceImplMembersInjector) {
    return new FindServiceImpl_Factory(findServiceImplMembersInjector);
  }
}
