/*
 * Hands out CollectServiceImpl objects: each get() constructs a fresh instance with its
 * no-argument constructor and runs the stored members injector on it before returning it, so
 * callers never share an instance through this factory.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectServiceImpl_Factory implements Factory<CollectServiceImpl> {
  private final MembersInjector<CollectServiceImpl> collectServiceImplMembersInjector;

  public CollectServiceImpl_Factory(MembersInjector<CollectServiceImpl> collectServiceImplMembersInjector) {
    this.collectServiceImplMembersInjector = collectServiceImplMembersInjector;
  }

  @Override
  public CollectServiceImpl get() {
    return MembersInjectors.injectMembers(collectServiceImplMembersInjector, new CollectServiceImpl());
  }

  /**
   * Static helper that builds a factory around the given injector.
   */
  public static Factory<CollectServiceImpl> create(MembersInjector<CollectServiceImpl> collectServiceImplMembersInjector) {
    return new CollectServiceImpl_Factory(collectServiceImplMembersInjector);
  }
}
