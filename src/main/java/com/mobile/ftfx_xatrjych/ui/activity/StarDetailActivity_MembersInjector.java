/*
 * Supplies a StarDetailActivity with a StarPresenter through Dagger's MembersInjector. The
 * provider is stored by create or the constructor. It is consulted once on every injectMembers
 * call, and the result is written into the activity's mPresenter field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.StarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarDetailActivity_MembersInjector implements MembersInjector<StarDetailActivity> {
  private final Provider<StarPresenter> mPresenterProvider;

  public StarDetailActivity_MembersInjector(Provider<StarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StarDetailActivity> create(Provider<StarPresenter> mPresenterProvider) {
    return new StarDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StarDetailActivity instance) {
    // A null activity ends injection with a NullPointerException and no presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
