/*
 * Creates VideoToppicPresenter instances: get calls the no-argument constructor, and the members
 * injector supplied through create or the constructor then fills the presenter's fields before it
 * is returned.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoToppicPresenter_Factory implements Factory<VideoToppicPresenter> {
  private final MembersInjector<VideoToppicPresenter>
      videoToppicPresenterMembersInjector;

  public VideoToppicPresenter_Factory(
      MembersInjector<VideoToppicPresenter> videoToppicPresenterMembersInjector) {
    this.videoToppicPresenterMembersInjector = videoToppicPresenterMembersInjector;
  }

  @Override
  public VideoToppicPresenter get() {
    // A new presenter is built and injected on every call, and MembersInjectors.injectMembers
    // hands back that same object once injection completes.
    return MembersInjectors.injectMembers(
        videoToppicPresenterMembersInjector, new VideoToppicPresenter());
  }

  /**
   * Static creation point. It does the same as the constructor but exposes the result only as a
   * Factory.
   */
  public static Factory<VideoToppicPresenter> create(
      MembersInjector<VideoToppicPresenter> videoToppicPresenterMembersInjector) {
    return new VideoToppicPresenter_Factory(videoToppicPresenterMembersInjector);
  }
}
