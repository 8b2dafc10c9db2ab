/*
 * Gives a GeekVideoFragment its TVplayPresenter by reading the stored provider and assigning the
 * result to mPresenter during injectMembers.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeekVideoFragment_MembersInjector implements MembersInjector<GeekVideoFragment> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public GeekVideoFragment_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeekVideoFragment> create(Provider<TVplayPresenter> mPresenterProvider) {
    return new GeekVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GeekVideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write: mPresenter must not be private, and it holds the injected presenter only
    // after this line has run.
    instance.mPresenter = mPresenterProvider.get();
  }
}
