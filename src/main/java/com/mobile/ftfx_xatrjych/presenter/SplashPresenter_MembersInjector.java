/*
 * Fills the injectable fields of an already constructed SplashPresenter with a lifecycle provider,
 * an Android context, a splash service and an ads service. The four providers are handed in once,
 * through create or the constructor, and kept. Each injectMembers call then asks every provider
 * for a value and writes it straight into the presenter's fields, so those fields must be visible
 * from this package. The presenter has to be built first and injected before it is used, because
 * nothing here runs when it is constructed.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector
    implements MembersInjector<SplashPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SplashServiceImpl> splashServiceProvider;

  private final Provider<AdsServiceImpl> adsServiceProvider;

  public SplashPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<SplashServiceImpl> splashServiceProvider,
      Provider<AdsServiceImpl> adsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.splashServiceProvider = splashServiceProvider;
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<SplashServiceImpl> splashServiceProvider,
      Provider<AdsServiceImpl> adsServiceProvider) {
    return new SplashPresenter_MembersInjector(
        lifecycleProvider, contextProvider, splashServiceProvider, adsServiceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target is rejected before any provider is asked, so a bad call costs no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order; if one provider's get throws, the fields assigned
    // before it keep their new values and the later ones keep their old ones.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.splashService = splashServiceProvider.get();
    instance.adsService = adsServiceProvider.get();
  }
}
