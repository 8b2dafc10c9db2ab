/*
 * Injects a FindStarFragment: it reads one StarPresenter from the stored provider and assigns it
 * to the fragment's mPresenter field.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.StarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindStarFragment_MembersInjector implements MembersInjector<FindStarFragment> {
  private final Provider<StarPresenter> mPresenterProvider;

  public FindStarFragment_MembersInjector(Provider<StarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindStarFragment> create(Provider<StarPresenter> mPresenterProvider) {
    return new FindStarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindStarFragment instance) {
    // Null instances fail fast with a NullPointerException carrying a fixed message instead of
    // failing later at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
