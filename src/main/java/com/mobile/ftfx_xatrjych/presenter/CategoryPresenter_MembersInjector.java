package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FindServiceImpl> findServiceProvider;

  public CategoryPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FindServiceImpl> findServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.findServiceProvider = findServiceProvider;
  }

  public static MembersInjector<CategoryPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FindServiceImpl> findServiceProvider) {
    return new CategoryPresenter_MembersInjector(lifecycleProvider, contextProvider, findServiceProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.findService = findServiceProvider.get();
  }

}
