/*
 * Fills the presenter field of a CollectStarFragment from a Dagger provider of
 * CollectStarPresenter; the injector keeps only the provider and reads from it at injection time.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.CollectStarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectStarFragment_MembersInjector implements MembersInjector<CollectStarFragment> {
  private final Provider<CollectStarPresenter> mPresenterProvider;

  public CollectStarFragment_MembersInjector(Provider<CollectStarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectStarFragment> create(Provider<CollectStarPresenter> mPresenterProvider) {
    return new CollectStarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectStarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter must stay visible to this package and not be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
