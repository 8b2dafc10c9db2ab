/*
 * Fills the lifecycle, context and payment service fields of an existing GetOrderPresenter from
 * Dagger providers. The providers are stored at construction and queried only inside
 * injectMembers, which writes each value directly onto the presenter's non-private fields. It
 * draws on the same PayServiceImpl provider type as the PayPresenter injector.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetOrderPresenter_MembersInjector
    implements MembersInjector<GetOrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the presenter's payService field on each injection.
   */
  private final Provider<PayServiceImpl> payServiceProvider;

  public GetOrderPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PayServiceImpl> payServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.payServiceProvider = payServiceProvider;
  }

  public static MembersInjector<GetOrderPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PayServiceImpl> payServiceProvider) {
    return new GetOrderPresenter_MembersInjector(
        lifecycleProvider, contextProvider, payServiceProvider);
  }

  @Override
  public void injectMembers(GetOrderPresenter instance) {
    // A null presenter is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched fresh on every call, lifecycle first and service last; a failure partway
    // leaves earlier fields set.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.payService = payServiceProvider.get();
  }
}
