/*
 * Creates RecomendPresenter instances by calling the no-argument constructor and then having the
 * stored MembersInjector fill the new object's fields. Every get call returns a fresh presenter,
 * because nothing is cached here.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class RecomendPresenter_Factory implements Factory<RecomendPresenter> {
  private final MembersInjector<RecomendPresenter> recomendPresenterMembersInjector;

  public RecomendPresenter_Factory(
      MembersInjector<RecomendPresenter> recomendPresenterMembersInjector) {
    this.recomendPresenterMembersInjector = recomendPresenterMembersInjector;
  }

  @Override
  public RecomendPresenter get() {
    // The presenter is constructed before injection, so injected fields are unset while its
    // constructor runs.
    return MembersInjectors.injectMembers(
        recomendPresenterMembersInjector, new RecomendPresenter());
  }

  public static Factory<RecomendPresenter> create(
      MembersInjector<RecomendPresenter> recomendPresenterMembersInjector) {
    return new RecomendPresenter_Factory(recomendPresenterMembersInjector);
  }
}
