/*
 * Injects a SearchContentFragment by reading a VideoPresenter from the stored provider and
 * assigning it to mPresenter.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContentFragment_MembersInjector implements MembersInjector<SearchContentFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public SearchContentFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor; it returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<SearchContentFragment> create(Provider<VideoPresenter> mPresenterProvider) {
    return new SearchContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchContentFragment instance) {
    // Null fragments fail fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
