/*
 * Gives a VideotopInFragment its TVplayPresenter by reading the stored provider and assigning the
 * result to mPresenter in injectMembers.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideotopInFragment_MembersInjector implements MembersInjector<VideotopInFragment> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public VideotopInFragment_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideotopInFragment> create(Provider<TVplayPresenter> mPresenterProvider) {
    return new VideotopInFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideotopInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; whether that yields a shared or a new presenter depends
    // on its binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
