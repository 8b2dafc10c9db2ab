/*
 * Creates RecommendServiceImpl objects for Dagger. The get method constructs one with its empty
 * constructor and routes it through the members injector captured at creation, so field injection
 * happens before any caller sees it.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendServiceImpl_Factory implements Factory<RecommendServiceImpl> {
  private final MembersInjector<RecommendServiceImpl> recommendServiceImplMembersInjector;

  public RecommendServiceImpl_Factory(MembersInjector<RecommendServiceImpl> recommendServiceImplMembersInjector) {
    this.recommendServiceImplMembersInjector = recommendServiceImplMembersInjector;
  }

  @Override
  public RecommendServiceImpl get() {
    // Construction and injection happen together here, so callers never receive a
    // RecommendServiceImpl whose injected fields were skipped.
    return MembersInjectors.injectMembers(recommendServiceImplMembersInjector, new RecommendServiceImpl());
  }

  public static Factory<RecommendServiceImpl> create(MembersInjector<RecommendServiceImpl> recommendServiceImplMembersInjector) {
    return new RecommendServiceImpl_Factory(recommendServiceImplMembersInjector);
  }
}
