/*
 * Builds VideoPresenter instances with the no-argument constructor and runs the stored members
 * injector on each one before returning it.
 */
package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> videoPresenterMembersInjector;

  public VideoPresenter_Factory(MembersInjector<VideoPresenter> videoPresenterMembersInjector) {
    this.videoPresenterMembersInjector = videoPresenterMembersInjector;
  }

  @Override
  public VideoPresenter get() {
    // This class keeps no instance between calls, so every get returns a new, fully injected
    // presenter.
    return MembersInjectors.injectMembers(
        videoPresenterMembersInjector, new VideoPresenter());
  }

  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector) {
    return new VideoPresenter_Factory(videoPresenterMembersInjector);
  }
}
