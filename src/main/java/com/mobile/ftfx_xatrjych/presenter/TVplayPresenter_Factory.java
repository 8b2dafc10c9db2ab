/*
 * Produces TVplayPresenter objects for Dagger by constructing each one with its no-argument
 * constructor and then applying the members injector passed in through create or the constructor.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TVplayPresenter_Factory implements Factory<TVplayPresenter> {
  private final MembersInjector<TVplayPresenter> tVplayPresenterMembersInjector;

  public TVplayPresenter_Factory(
      MembersInjector<TVplayPresenter> tVplayPresenterMembersInjector) {
    this.tVplayPresenterMembersInjector = tVplayPresenterMembersInjector;
  }

  @Override
  public TVplayPresenter get() {
    // Each get yields a distinct presenter that is already injected, because injection runs before
    // the object is returned.
    return MembersInjectors.injectMembers(
        tVplayPresenterMembersInjector, new TVplayPresenter());
  }

  public static Factory<TVplayPresenter> create(
      MembersInjector<TVplayPresenter> tVplayPresenterMembersInjector) {
    return new TVplayPresenter_Factory(tVplayPresenterMembersInjector);
  }
}
