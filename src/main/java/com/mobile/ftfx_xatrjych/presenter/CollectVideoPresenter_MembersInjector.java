/*
 * Fills the three dependency fields of an already constructed CollectVideoPresenter from Dagger
 * providers. The providers are stored once, through the constructor or the static create method,
 * and nothing is fetched from them until injectMembers runs. Each injectMembers call asks every
 * provider for a value and assigns it straight onto the presenter's fields, so those fields must
 * be reachable from this package and cannot be private.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CollectVideoPresenter_MembersInjector
    implements MembersInjector<CollectVideoPresenter> {
  /**
   * The wildcard type lets a lifecycle provider of any event type be injected into the presenter.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CollectServiceImpl> collectServiceProvider;

  public CollectVideoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CollectServiceImpl> collectServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.collectServiceProvider = collectServiceProvider;
  }

  public static MembersInjector<CollectVideoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CollectServiceImpl> collectServiceProvider) {
    return new CollectVideoPresenter_MembersInjector(
        lifecycleProvider, contextProvider, collectServiceProvider);
  }

  @Override
  public void injectMembers(CollectVideoPresenter instance) {
    // A null target is rejected before any provider is queried, so no provider's get runs for a
    // null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked again on every call, in the order lifecycle, context, service; if one
    // get throws, the fields assigned before it keep their new values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.collectService = collectServiceProvider.get();
  }
}
