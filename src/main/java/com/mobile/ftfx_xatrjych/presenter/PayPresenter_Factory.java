/*
 * Creates PayPresenter instances: get builds one with the no-argument constructor and runs the
 * stored MembersInjector on it before returning it. Nothing is cached, so each call gives a new
 * presenter.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;

  public PayPresenter_Factory(MembersInjector<PayPresenter> payPresenterMembersInjector) {
    this.payPresenterMembersInjector = payPresenterMembersInjector;
  }

  @Override
  public PayPresenter get() {
    // The injector is applied to the new object and that same object is returned.
    return MembersInjectors.injectMembers(payPresenterMembersInjector, new PayPresenter());
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector) {
    return new PayPresenter_Factory(payPresenterMembersInjector);
  }
}
