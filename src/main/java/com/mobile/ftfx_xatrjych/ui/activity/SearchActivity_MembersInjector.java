/*
 * Fills a SearchActivity's presenter and repository fields through Dagger's MembersInjector
 * contract. The constructor and the static create factory only keep the two providers. Nothing is
 * fetched until injectMembers runs, which asks each provider once per call and writes straight
 * into the activity's fields.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.http.repository.Repository;
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<VideoPresenter> mPresenterProvider;

  private final Provider<Repository> repositoryProvider;

  public SearchActivity_MembersInjector(Provider<VideoPresenter> mPresenterProvider, Provider<Repository> repositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<VideoPresenter> mPresenterProvider, Provider<Repository> repositoryProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target fails here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
