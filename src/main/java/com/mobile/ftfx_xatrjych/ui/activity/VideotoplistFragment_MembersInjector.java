/*
 * Injects a TVplayPresenter into a VideotoplistFragment through Dagger's MembersInjector. The
 * provider is saved by create or the constructor. Each injectMembers call fetches one presenter
 * and writes it to the fragment's mPresenter field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideotoplistFragment_MembersInjector implements MembersInjector<VideotoplistFragment> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public VideotoplistFragment_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideotoplistFragment> create(Provider<TVplayPresenter> mPresenterProvider) {
    return new VideotoplistFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideotoplistFragment instance) {
    // Injection into null is rejected before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
