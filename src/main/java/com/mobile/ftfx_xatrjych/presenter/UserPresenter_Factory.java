/*
 * Creates UserPresenter instances by calling the no-argument constructor and then running the
 * stored members injector, so callers receive presenters whose fields are already filled.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> userPresenterMembersInjector;

  public UserPresenter_Factory(MembersInjector<UserPresenter> userPresenterMembersInjector) {
    this.userPresenterMembersInjector = userPresenterMembersInjector;
  }

  @Override
  public UserPresenter get() {
    // No presenter is cached here; every call constructs and injects a fresh one.
    return MembersInjectors.injectMembers(userPresenterMembersInjector, new UserPresenter());
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> userPresenterMembersInjector) {
    return new UserPresenter_Factory(userPresenterMembersInjector);
  }
}
