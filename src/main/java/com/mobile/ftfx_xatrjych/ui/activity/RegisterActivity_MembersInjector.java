/*
 * Supplies a RegisterActivity with a UserPresenter in its mPresenter field. The presenter comes
 * from a provider that is stored when the injector is created and read only inside injectMembers.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected activity gets the provider's result at that moment, and no value is cached
    // here.
    instance.mPresenter = mPresenterProvider.get();
  }
}
