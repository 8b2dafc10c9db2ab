/*
 * Fills the dependency fields of an already built HomePresenter from three Dagger providers. The
 * providers are stored when this injector is created and are queried only when injectMembers runs.
 * Each value is written straight onto a presenter field, which requires those fields to be visible
 * within this package.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HomePresenter_MembersInjector
    implements MembersInjector<HomePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the presenter's homeService field on each injection.
   */
  private final Provider<HomeServiceImpl> homeServiceProvider;

  public HomePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceProvider) {
    return new HomePresenter_MembersInjector(
        lifecycleProvider, contextProvider, homeServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried again on every call, in this fixed order; if one throws, the fields
    // set before it stay set.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.homeService = homeServiceProvider.get();
  }
}
