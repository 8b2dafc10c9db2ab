/*
 * Sets the mPresenter field of a LongMovieItemFragment2 to a VideoPresenter taken from the stored
 * provider when injectMembers runs.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongMovieItemFragment2_MembersInjector implements MembersInjector<LongMovieItemFragment2> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public LongMovieItemFragment2_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LongMovieItemFragment2> create(Provider<VideoPresenter> mPresenterProvider) {
    return new LongMovieItemFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongMovieItemFragment2 instance) {
    // Rejects null with a NullPointerException before the provider is asked, so no presenter is
    // requested for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
