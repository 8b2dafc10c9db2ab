/*
 * Supplies TvplayServiceImpl objects to Dagger by constructing each with its no-argument
 * constructor and then running the stored members injector over it. The returned object therefore
 * already has its injected fields assigned.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TvplayServiceImpl_Factory implements Factory<TvplayServiceImpl> {
  private final MembersInjector<TvplayServiceImpl> tvplayServiceImplMembersInjector;

  public TvplayServiceImpl_Factory(MembersInjector<TvplayServiceImpl> tvplayServiceImplMembersInjector) {
    this.tvplayServiceImplMembersInjector = tvplayServiceImplMembersInjector;
  }

  @Override
  public TvplayServiceImpl get() {
    // The injector's null check cannot trigger here, because the instance is created on this same
    // line.
    return MembersInjectors.injectMembers(tvplayServiceImplMembersInjector, new TvplayServiceImpl());
  }

  public static Factory<TvplayServiceImpl> create(MembersInjector<TvplayServiceImpl> tvplayServiceImplMembersInjector) {
    return new TvplayServiceImpl_Factory(tvplayServiceImplMembersInjector);
  }
}
