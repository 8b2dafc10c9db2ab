/*
 * Injects a TVplayPresenter from the held provider into the mPresenter field of a
 * VideotopiclistFragment whenever injectMembers runs.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideotopiclistFragment_MembersInjector implements MembersInjector<VideotopiclistFragment> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public VideotopiclistFragment_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideotopiclistFragment> create(Provider<TVplayPresenter> mPresenterProvider) {
    return new VideotopiclistFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideotopiclistFragment instance) {
    // Null instances fail fast with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written directly, so the field must not be private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
