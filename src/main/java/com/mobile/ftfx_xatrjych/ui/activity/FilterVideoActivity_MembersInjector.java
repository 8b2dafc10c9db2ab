/*
 * Fills the mPresenter field of a FilterVideoActivity with a VideoPresenter. The provider passed
 * to create or to the constructor is kept and queried once per injectMembers call.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterVideoActivity_MembersInjector implements MembersInjector<FilterVideoActivity> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public FilterVideoActivity_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterVideoActivity> create(Provider<VideoPresenter> mPresenterProvider) {
    return new FilterVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repeated injection on one activity replaces the previous presenter with the provider's newer
    // result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
