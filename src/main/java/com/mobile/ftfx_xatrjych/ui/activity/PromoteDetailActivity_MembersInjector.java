/*
 * Gives a PromoteDetailActivity its RecomendPresenter by writing the provider's result into
 * mPresenter. Apart from the provider it was built with, the injector holds no state, so one
 * instance can serve many activities.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.RecomendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoteDetailActivity_MembersInjector implements MembersInjector<PromoteDetailActivity> {
  private final Provider<RecomendPresenter> mPresenterProvider;

  public PromoteDetailActivity_MembersInjector(Provider<RecomendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromoteDetailActivity> create(Provider<RecomendPresenter> mPresenterProvider) {
    return new PromoteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromoteDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs only after the null check, so a null activity never reaches the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
