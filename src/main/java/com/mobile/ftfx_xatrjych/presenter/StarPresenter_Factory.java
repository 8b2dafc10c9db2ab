/*
 * Hands out StarPresenter instances: get builds one with the no-argument constructor and runs the
 * stored members injector on it before returning it.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StarPresenter_Factory implements Factory<StarPresenter> {
  private final MembersInjector<StarPresenter> starPresenterMembersInjector;

  public StarPresenter_Factory(MembersInjector<StarPresenter> starPresenterMembersInjector) {
    this.starPresenterMembersInjector = starPresenterMembersInjector;
  }

  @Override
  public StarPresenter get() {
    // A new presenter is made on every call, and this class keeps none between calls;
    // MembersInjectors.injectMembers returns the same object it injected.
    return MembersInjectors.injectMembers(starPresenterMembersInjector, new StarPresenter());
  }

  public static Factory<StarPresenter> create(
      MembersInjector<StarPresenter> starPresenterMembersInjector) {
    return new StarPresenter_Factory(starPresenterMembersInjector);
  }
}
