/*
 * Dagger factory that produces a PayServiceImpl in two steps: the no-argument constructor runs,
 * then the stored members injector fills its injected fields. PayServiceImpl_MembersInjector, for
 * example, sets the repository this way.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayServiceImpl_Factory implements Factory<PayServiceImpl> {
  private final MembersInjector<PayServiceImpl> payServiceImplMembersInjector;

  public PayServiceImpl_Factory(MembersInjector<PayServiceImpl> payServiceImplMembersInjector) {
    this.payServiceImplMembersInjector = payServiceImplMembersInjector;
  }

  @Override
  public PayServiceImpl get() {
    // A new instance is built on every get call, and MembersInjectors.injectMembers returns that
    // same object after injection.
    return MembersInjectors.injectMembers(payServiceImplMembersInjector, new PayServiceImpl());
  }

  public static Factory<PayServiceImpl> create(MembersInjector<PayServiceImpl> payServiceImplMembersInjector) {
    return new PayServiceImpl_Factory(payServiceImplMembersInjector);
  }
}
