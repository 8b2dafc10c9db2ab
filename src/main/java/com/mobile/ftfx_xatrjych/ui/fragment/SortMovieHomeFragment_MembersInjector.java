/*
 * Gives a SortMovieHomeFragment its VideoPresenter: the provider from the constructor is kept and
 * asked once per injectMembers call.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortMovieHomeFragment_MembersInjector implements MembersInjector<SortMovieHomeFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public SortMovieHomeFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SortMovieHomeFragment> create(Provider<VideoPresenter> mPresenterProvider) {
    return new SortMovieHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SortMovieHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one presenter is decided by how the provider is bound, not
    // here.
    instance.mPresenter = mPresenterProvider.get();
  }
}
