/*
 * Produces PlayReportPresenter instances: get constructs a presenter, lets the stored
 * MembersInjector set its fields, and returns it. No instance is kept, so each call yields a new
 * object.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("WeakerAccess")
public final class PlayReportPresenter_Factory implements Factory<PlayReportPresenter> {
  private final MembersInjector<PlayReportPresenter> playReportPresenterMembersInjector;

  public PlayReportPresenter_Factory(
      MembersInjector<PlayReportPresenter> playReportPresenterMembersInjector) {
    this.playReportPresenterMembersInjector = playReportPresenterMembersInjector;
  }

  @Override
  public PlayReportPresenter get() {
    // The helper runs the injector on the new presenter and returns that same presenter.
    return MembersInjectors.injectMembers(
        playReportPresenterMembersInjector, new PlayReportPresenter());
  }

  public static Factory<PlayReportPresenter> create(
      MembersInjector<PlayReportPresenter> playReportPresenterMembersInjector) {
    return new PlayReportPresenter_Factory(playReportPresenterMembersInjector);
  }
}
