/*
 * Produces GetOrderPresenter instances: get constructs a new presenter and runs the stored
 * MembersInjector on it so its fields are set before anyone receives it. The factory caches
 * nothing, so every get call returns a distinct object.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class GetOrderPresenter_Factory implements Factory<GetOrderPresenter> {
  private final MembersInjector<GetOrderPresenter> getOrderPresenterMembersInjector;

  public GetOrderPresenter_Factory(
      MembersInjector<GetOrderPresenter> getOrderPresenterMembersInjector) {
    this.getOrderPresenterMembersInjector = getOrderPresenterMembersInjector;
  }

  @Override
  public GetOrderPresenter get() {
    // Because fields are set after construction, they are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        getOrderPresenterMembersInjector, new GetOrderPresenter());
  }

  public static Factory<GetOrderPresenter> create(
      MembersInjector<GetOrderPresenter> getOrderPresenterMembersInjector) {
    return new GetOrderPresenter_Factory(getOrderPresenterMembersInjector);
  }
}
