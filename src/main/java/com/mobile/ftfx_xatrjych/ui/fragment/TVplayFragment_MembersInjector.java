/*
 * Injects a TVplayPresenter, read from the stored provider, into the mPresenter field of a
 * TVplayFragment during injectMembers.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVplayFragment_MembersInjector implements MembersInjector<TVplayFragment> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public TVplayFragment_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TVplayFragment> create(Provider<TVplayPresenter> mPresenterProvider) {
    // Equivalent to the constructor; callers get the injector typed as MembersInjector.
    return new TVplayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TVplayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call queries the provider again.
    instance.mPresenter = mPresenterProvider.get();
  }
}
