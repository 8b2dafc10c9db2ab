/*
 * Injects a BindPromoteCodePresenter into the mPresenter field of a BindPromoteCodeActivity.
 * Construction only records the provider, and the presenter is obtained when injectMembers runs,
 * so mPresenter stays unset until injectMembers has run on that activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.BindPromoteCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPromoteCodeActivity_MembersInjector implements MembersInjector<BindPromoteCodeActivity> {
  private final Provider<BindPromoteCodePresenter> mPresenterProvider;

  public BindPromoteCodeActivity_MembersInjector(Provider<BindPromoteCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPromoteCodeActivity> create(Provider<BindPromoteCodePresenter> mPresenterProvider) {
    return new BindPromoteCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPromoteCodeActivity instance) {
    if (instance == null) {
      // A null activity throws NullPointerException before any presenter is obtained.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
