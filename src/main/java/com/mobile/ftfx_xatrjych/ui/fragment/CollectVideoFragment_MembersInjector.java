/*
 * Injects a CollectVideoPresenter, taken from the stored Dagger provider, into the mPresenter
 * field of a CollectVideoFragment each time injectMembers is called.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.CollectVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectVideoFragment_MembersInjector implements MembersInjector<CollectVideoFragment> {
  private final Provider<CollectVideoPresenter> mPresenterProvider;

  public CollectVideoFragment_MembersInjector(Provider<CollectVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectVideoFragment> create(Provider<CollectVideoPresenter> mPresenterProvider) {
    return new CollectVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectVideoFragment instance) {
    // A null fragment is rejected at once with a NullPointerException, before the provider is
    // touched, so no presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
