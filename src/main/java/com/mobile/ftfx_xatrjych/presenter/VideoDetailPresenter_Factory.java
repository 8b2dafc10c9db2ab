/*
 * Supplies VideoDetailPresenter objects: get constructs one with the no-argument constructor and
 * passes it through the stored members injector, which fills its fields before the presenter is
 * handed back.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoDetailPresenter_Factory
    implements Factory<VideoDetailPresenter> {
  private final MembersInjector<VideoDetailPresenter> videoDetailPresenterMembersInjector;

  public VideoDetailPresenter_Factory(
      MembersInjector<VideoDetailPresenter> videoDetailPresenterMembersInjector) {
    this.videoDetailPresenterMembersInjector = videoDetailPresenterMembersInjector;
  }

  @Override
  public VideoDetailPresenter get() {
    // A separate presenter is built for every request. MembersInjectors.injectMembers runs the
    // injector and returns the instance it was given.
    return MembersInjectors.injectMembers(
        videoDetailPresenterMembersInjector, new VideoDetailPresenter());
  }

  public static Factory<VideoDetailPresenter> create(
      MembersInjector<VideoDetailPresenter> videoDetailPresenterMembersInjector) {
    return new VideoDetailPresenter_Factory(videoDetailPresenterMembersInjector);
  }
}
