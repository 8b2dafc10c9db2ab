/*
 * Writes a CategoryPresenter from the held provider into FindCategoryMovieFragment.mPresenter
 * whenever injectMembers runs; nothing else on the fragment is touched.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindCategoryMovieFragment_MembersInjector implements MembersInjector<FindCategoryMovieFragment> {
  private final Provider<CategoryPresenter> mPresenterProvider;

  public FindCategoryMovieFragment_MembersInjector(Provider<CategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindCategoryMovieFragment> create(Provider<CategoryPresenter> mPresenterProvider) {
    return new FindCategoryMovieFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindCategoryMovieFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two injections share one presenter depends on
    // how the provider is bound, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
