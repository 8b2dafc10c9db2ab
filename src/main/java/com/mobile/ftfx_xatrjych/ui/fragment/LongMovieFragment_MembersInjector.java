/*
 * Fills LongMovieFragment.mPresenter with a HomePresenter drawn from the provider that was handed
 * to the constructor or to create.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongMovieFragment_MembersInjector implements MembersInjector<LongMovieFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public LongMovieFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; the return type is the MembersInjector interface rather than
   * this class.
   */
  public static MembersInjector<LongMovieFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new LongMovieFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongMovieFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
