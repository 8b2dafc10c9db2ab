/*
 * Assigns a VideoPresenter from the held provider to the mPresenter field of a
 * LongMovieItemFragment on each injectMembers call.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongMovieItemFragment_MembersInjector implements MembersInjector<LongMovieItemFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public LongMovieItemFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LongMovieItemFragment> create(Provider<VideoPresenter> mPresenterProvider) {
    return new LongMovieItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongMovieItemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct write to the field, which must therefore stay visible to this package; the provider
    // is asked anew for every injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
