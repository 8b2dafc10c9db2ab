/*
 * Member injector for FilterActivity that writes a VideoPresenter from its provider into
 * mPresenter. FilterVideoActivity_MembersInjector and MoreVideoActivity_MembersInjector do the
 * same with the same presenter type.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public FilterActivity_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<VideoPresenter> mPresenterProvider) {
    return new FilterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether FilterActivity shares its VideoPresenter with other screens depends on the
    // provider's binding, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
