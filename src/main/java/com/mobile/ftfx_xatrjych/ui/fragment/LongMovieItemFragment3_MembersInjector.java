/*
 * Injects two fields into a LongMovieItemFragment3, a VideoPresenter into mPresenter and a
 * Repository into repository, each read from its own provider held since construction.
 */
package com.mobile.ftfx_xatrjych.ui.fragment;

import com.mobile.ftfx_xatrjych.http.repository.Repository;
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongMovieItemFragment3_MembersInjector implements MembersInjector<LongMovieItemFragment3> {
  private final Provider<VideoPresenter> mPresenterProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Both providers are kept as given; nothing is read from them until injectMembers.
   */
  public LongMovieItemFragment3_MembersInjector(Provider<VideoPresenter> mPresenterProvider, Provider<Repository> repositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LongMovieItemFragment3> create(Provider<VideoPresenter> mPresenterProvider, Provider<Repository> repositoryProvider) {
    return new LongMovieItemFragment3_MembersInjector(mPresenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LongMovieItemFragment3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched and set before the repository; both fields are written directly, so
    // neither may be private.
    instance.mPresenter = mPresenterProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
