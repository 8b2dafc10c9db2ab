/*
 * Injects a VideoPresenter into the mPresenter field of a MoreVideoActivity through Dagger's
 * MembersInjector interface. The static create method is shorthand for the constructor, and both
 * keep the given provider as it is.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreVideoActivity_MembersInjector implements MembersInjector<MoreVideoActivity> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public MoreVideoActivity_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreVideoActivity> create(Provider<VideoPresenter> mPresenterProvider) {
    return new MoreVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this assignment runs, the activity's mPresenter holds whatever default it was declared
    // with.
    instance.mPresenter = mPresenterProvider.get();
  }
}
