/*
 * Produces PayReportPresenter instances by constructing each one with the no-argument constructor
 * and passing it through the stored MembersInjector before returning it. The factory holds only
 * the injector, so every get call yields a distinct presenter.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class PayReportPresenter_Factory implements Factory<PayReportPresenter> {
  private final MembersInjector<PayReportPresenter> payReportPresenterMembersInjector;

  public PayReportPresenter_Factory(
      MembersInjector<PayReportPresenter> payReportPresenterMembersInjector) {
    this.payReportPresenterMembersInjector = payReportPresenterMembersInjector;
  }

  @Override
  public PayReportPresenter get() {
    // Fields are filled after construction, so the constructor cannot depend on them.
    return MembersInjectors.injectMembers(
        payReportPresenterMembersInjector, new PayReportPresenter());
  }

  public static Factory<PayReportPresenter> create(
      MembersInjector<PayReportPresenter> payReportPresenterMembersInjector) {
    return new PayReportPresenter_Factory(payReportPresenterMembersInjector);
  }
}
