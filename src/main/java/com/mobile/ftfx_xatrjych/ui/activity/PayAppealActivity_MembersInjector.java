/*
 * Member injector that pairs PayAppealActivity with PayReportPresenter. It keeps a provider from
 * construction and, on each injectMembers call, stores the provider's presenter in the activity's
 * mPresenter field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.PayReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAppealActivity_MembersInjector implements MembersInjector<PayAppealActivity> {
  private final Provider<PayReportPresenter> mPresenterProvider;

  public PayAppealActivity_MembersInjector(Provider<PayReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayAppealActivity> create(Provider<PayReportPresenter> mPresenterProvider) {
    return new PayAppealActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayAppealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct assignment, so the activity's mPresenter must be visible to this package
    // for the line to compile.
    instance.mPresenter = mPresenterProvider.get();
  }
}
