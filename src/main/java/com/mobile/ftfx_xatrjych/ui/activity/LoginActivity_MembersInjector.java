/*
 * Assigns a UserPresenter from its provider to a LoginActivity's mPresenter field.
 * RegisterActivity_MembersInjector uses the same presenter type for RegisterActivity.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injected activity, and the injector keeps no reference to
    // the returned presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
