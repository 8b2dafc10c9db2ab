/*
 * Dagger injector for ExchangeVipActivity that stores a Provider of ExChangeVipPresenter. When
 * injectMembers is called, it assigns the provider's result to the activity's mPresenter field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.ExChangeVipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeVipActivity_MembersInjector implements MembersInjector<ExchangeVipActivity> {
  private final Provider<ExChangeVipPresenter> mPresenterProvider;

  public ExchangeVipActivity_MembersInjector(Provider<ExChangeVipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeVipActivity> create(Provider<ExChangeVipPresenter> mPresenterProvider) {
    return new ExchangeVipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeVipActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter must not be private in ExchangeVipActivity, and
    // each injection asks the provider again.
    instance.mPresenter = mPresenterProvider.get();
  }
}
