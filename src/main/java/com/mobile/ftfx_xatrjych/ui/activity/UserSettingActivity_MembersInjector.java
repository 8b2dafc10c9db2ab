/*
 * Injects a SplashPresenter, the same presenter type the splash screen's injector uses, into a
 * UserSettingActivity. The provider kept by create or the constructor is asked once per
 * injectMembers call, and its result goes into mPresenter.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingActivity_MembersInjector implements MembersInjector<UserSettingActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public UserSettingActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSettingActivity> create(Provider<SplashPresenter> mPresenterProvider) {
    return new UserSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSettingActivity instance) {
    // Null is refused up front, so the provider is only used for a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
