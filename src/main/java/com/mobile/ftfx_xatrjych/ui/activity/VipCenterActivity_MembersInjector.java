/*
 * Gives a VipCenterActivity its PayPresenter. create or the constructor stores the provider.
 * injectMembers takes one presenter from it per call and sets it on the activity's mPresenter
 * field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCenterActivity_MembersInjector implements MembersInjector<VipCenterActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public VipCenterActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipCenterActivity> create(Provider<PayPresenter> mPresenterProvider) {
    return new VipCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipCenterActivity instance) {
    // A null activity fails fast, and the provider is left untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
