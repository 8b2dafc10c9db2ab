/*
 * Produces FindPasswordPresenter instances by constructing one with the no-argument constructor
 * and passing it through the stored MembersInjector before returning it. Each get call yields a
 * new object; the class itself keeps no instance, so any reuse has to come from whoever holds this
 * factory.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  private final MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector;

  public FindPasswordPresenter_Factory(
      MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector) {
    this.findPasswordPresenterMembersInjector = findPasswordPresenterMembersInjector;
  }

  @Override
  public FindPasswordPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same presenter.
    return MembersInjectors.injectMembers(
        findPasswordPresenterMembersInjector, new FindPasswordPresenter());
  }

  public static Factory<FindPasswordPresenter> create(
      MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector) {
    return new FindPasswordPresenter_Factory(findPasswordPresenterMembersInjector);
  }
}
