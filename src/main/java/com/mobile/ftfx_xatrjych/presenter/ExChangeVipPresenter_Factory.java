/*
 * Builds ExChangeVipPresenter instances: each get call constructs a fresh presenter with its
 * no-argument constructor and then hands it to the stored MembersInjector, so its fields are
 * filled before it is returned. The static create method is only a shorthand for the constructor.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class ExChangeVipPresenter_Factory implements Factory<ExChangeVipPresenter> {
  private final MembersInjector<ExChangeVipPresenter> exChangeVipPresenterMembersInjector;

  public ExChangeVipPresenter_Factory(
      MembersInjector<ExChangeVipPresenter> exChangeVipPresenterMembersInjector) {
    this.exChangeVipPresenterMembersInjector = exChangeVipPresenterMembersInjector;
  }

  @Override
  public ExChangeVipPresenter get() {
    // Construction comes before injection, so the presenter's constructor cannot rely on any
    // injected field.
    return MembersInjectors.injectMembers(
        exChangeVipPresenterMembersInjector, new ExChangeVipPresenter());
  }

  public static Factory<ExChangeVipPresenter> create(
      MembersInjector<ExChangeVipPresenter> exChangeVipPresenterMembersInjector) {
    return new ExChangeVipPresenter_Factory(exChangeVipPresenterMembersInjector);
  }
}
