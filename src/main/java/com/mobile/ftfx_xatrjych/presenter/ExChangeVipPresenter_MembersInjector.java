/*
 * Fills the dependency fields of an existing ExChangeVipPresenter with values drawn from three
 * Dagger providers. The providers are captured at construction, through the constructor or create,
 * and are only queried when injectMembers runs. The factory for this presenter calls injectMembers
 * right after constructing it, so these assignments finish before the presenter is handed out.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.VipServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ExChangeVipPresenter_MembersInjector
    implements MembersInjector<ExChangeVipPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the presenter's vipService field on each injection.
   */
  private final Provider<VipServiceImpl> vipServiceProvider;

  public ExChangeVipPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VipServiceImpl> vipServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.vipServiceProvider = vipServiceProvider;
  }

  public static MembersInjector<ExChangeVipPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VipServiceImpl> vipServiceProvider) {
    return new ExChangeVipPresenter_MembersInjector(
        lifecycleProvider, contextProvider, vipServiceProvider);
  }

  @Override
  public void injectMembers(ExChangeVipPresenter instance) {
    // Fails fast on a null target so that no provider is queried for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried anew per call, in the order shown; a throwing get leaves the
    // earlier fields already assigned.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.vipService = vipServiceProvider.get();
  }
}
