/*
 * Fills the lifecycle, context and payment service fields of an existing PayPresenter using Dagger
 * providers. The providers are kept from construction, through the constructor or create, and each
 * injectMembers call fetches one value from each and assigns it directly onto the presenter's
 * non-private fields.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the presenter's payService field; it has the same provider type that
   * the GetOrderPresenter injector uses.
   */
  private final Provider<PayServiceImpl> payServiceProvider;

  public PayPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PayServiceImpl> payServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.payServiceProvider = payServiceProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PayServiceImpl> payServiceProvider) {
    return new PayPresenter_MembersInjector(lifecycleProvider, contextProvider, payServiceProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // A null target stops injection before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches fresh values, lifecycle first and service last; a failing get leaves the
    // earlier fields already assigned.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.payService = payServiceProvider.get();
  }
}
