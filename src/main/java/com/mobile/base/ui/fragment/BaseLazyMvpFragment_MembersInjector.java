/*
 * Dagger members injector for a lazy MVP fragment: it keeps a presenter provider, and
 * injectMembers asks it for a presenter and writes that into the fragment's mPresenter field.
 */
package com.mobile.base.ui.fragment;

import com.mobile.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLazyMvpFragment_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseLazyMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseLazyMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseLazyMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseLazyMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLazyMvpFragment<T> instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is ever
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
