/*
 * Turns a MembersInjector for VipServiceImpl into a Dagger Factory. Each get builds a new
 * VipServiceImpl and runs the injector on it, so a repository set by
 * VipServiceImpl_MembersInjector is in place on return.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VipServiceImpl_Factory implements Factory<VipServiceImpl> {
  private final MembersInjector<VipServiceImpl> vipServiceImplMembersInjector;

  public VipServiceImpl_Factory(MembersInjector<VipServiceImpl> vipServiceImplMembersInjector) {
    this.vipServiceImplMembersInjector = vipServiceImplMembersInjector;
  }

  @Override
  public VipServiceImpl get() {
    // injectMembers hands back the instance it injected, which is why its result can be returned
    // directly.
    return MembersInjectors.injectMembers(vipServiceImplMembersInjector, new VipServiceImpl());
  }

  public static Factory<VipServiceImpl> create(MembersInjector<VipServiceImpl> vipServiceImplMembersInjector) {
    return new VipServiceImpl_Factory(vipServiceImplMembersInjector);
  }
}
