/*
 * Writes a lifecycle provider, an Android context, a find service and a collect service into the
 * fields of a StarPresenter that already exists. The providers are stored at construction, and
 * each injectMembers call pulls one value from each of them and assigns it directly.
 * StarPresenter_Factory depends on this class to finish every presenter it creates. The target
 * fields must be package-visible, and injection must happen before the presenter touches its
 * services.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarPresenter_MembersInjector implements MembersInjector<StarPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FindServiceImpl> findServiceProvider;

  private final Provider<CollectServiceImpl> collectServiceProvider;

  public StarPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FindServiceImpl> findServiceProvider,
      Provider<CollectServiceImpl> collectServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.findServiceProvider = findServiceProvider;
    this.collectServiceProvider = collectServiceProvider;
  }

  public static MembersInjector<StarPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FindServiceImpl> findServiceProvider,
      Provider<CollectServiceImpl> collectServiceProvider) {
    return new StarPresenter_MembersInjector(
        lifecycleProvider, contextProvider, findServiceProvider, collectServiceProvider);
  }

  @Override
  public void injectMembers(StarPresenter instance) {
    if (instance == null) {
      // The check comes first, so no provider is called for a null target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the order of the providers; an exception from a later get leaves the
    // earlier fields already set.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.findService = findServiceProvider.get();
    instance.collectService = collectServiceProvider.get();
  }
}
