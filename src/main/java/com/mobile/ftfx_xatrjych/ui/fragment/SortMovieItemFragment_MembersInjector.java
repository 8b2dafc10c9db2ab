/*
 * Fills SortMovieItemFragment.mPresenter with a VideoPresenter read from the held provider
 * whenever injectMembers runs.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortMovieItemFragment_MembersInjector implements MembersInjector<SortMovieItemFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public SortMovieItemFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SortMovieItemFragment> create(Provider<VideoPresenter> mPresenterProvider) {
    return new SortMovieItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SortMovieItemFragment instance) {
    // A null fragment throws a NullPointerException at once, before any presenter is requested
    // from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must not be private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
