/*
 * Fills the dependency fields of an existing RecomendPresenter from three Dagger providers,
 * including one for RecommendServiceImpl. The providers are captured through the constructor or
 * create and are asked for values only inside injectMembers. Those values are written directly
 * onto the presenter's fields, whose names must match the assignments here.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class RecomendPresenter_MembersInjector
    implements MembersInjector<RecomendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the presenter's recommandService field; this provider's name follows
   * that field.
   */
  private final Provider<RecommendServiceImpl> recommandServiceProvider;

  public RecomendPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RecommendServiceImpl> recommandServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.recommandServiceProvider = recommandServiceProvider;
  }

  public static MembersInjector<RecomendPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RecommendServiceImpl> recommandServiceProvider) {
    return new RecomendPresenter_MembersInjector(
        lifecycleProvider, contextProvider, recommandServiceProvider);
  }

  @Override
  public void injectMembers(RecomendPresenter instance) {
    // A null target is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried fresh on each call, in the order shown; a get that throws leaves the
    // earlier assignments in place.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.recommandService = recommandServiceProvider.get();
  }
}
