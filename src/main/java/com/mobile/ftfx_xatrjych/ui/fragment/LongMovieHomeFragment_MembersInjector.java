/*
 * Injects a VideoPresenter from the held provider into the mPresenter field of a
 * LongMovieHomeFragment each time injectMembers is called.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongMovieHomeFragment_MembersInjector implements MembersInjector<LongMovieHomeFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public LongMovieHomeFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LongMovieHomeFragment> create(Provider<VideoPresenter> mPresenterProvider) {
    return new LongMovieHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongMovieHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so injecting the same fragment twice may replace its
    // presenter with a different instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
