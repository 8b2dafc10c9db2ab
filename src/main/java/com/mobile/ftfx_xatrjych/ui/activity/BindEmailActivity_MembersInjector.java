/*
 * Sets the mPresenter field of a BindEmailActivity from a Provider of BindEmailPresenter and does
 * nothing more. Any wiring of the presenter back to the view is left to the activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindEmailActivity_MembersInjector implements MembersInjector<BindEmailActivity> {
  private final Provider<BindEmailPresenter> mPresenterProvider;

  public BindEmailActivity_MembersInjector(Provider<BindEmailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailActivity> create(Provider<BindEmailPresenter> mPresenterProvider) {
    return new BindEmailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is taken from the provider at the moment of injection, after the null check
    // has passed.
    instance.mPresenter = mPresenterProvider.get();
  }
}
