/*
 * Supplies a VideotopInActivity with a TVplayPresenter. The provider stored at construction is
 * asked once on each injectMembers call, and the result is assigned to the activity's mPresenter
 * field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideotopInActivity_MembersInjector implements MembersInjector<VideotopInActivity> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public VideotopInActivity_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideotopInActivity> create(Provider<TVplayPresenter> mPresenterProvider) {
    return new VideotopInActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideotopInActivity instance) {
    // Null targets stop here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
