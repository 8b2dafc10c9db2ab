/*
 * Assigns a BindEmailPresenter from its provider to the mPresenter field of a BinddutyActivity. It
 * does not set the presenter's mView, which BinddutyActivity does itself in injectComponent.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BinddutyActivity_MembersInjector implements MembersInjector<BinddutyActivity> {
  private final Provider<BindEmailPresenter> mPresenterProvider;

  public BinddutyActivity_MembersInjector(Provider<BindEmailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BinddutyActivity> create(Provider<BindEmailPresenter> mPresenterProvider) {
    return new BinddutyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BinddutyActivity instance) {
    if (instance == null) {
      // Null is refused up front, so no presenter is requested for a missing activity.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
