/*
 * Dagger factory for VideoServiceImpl. Get constructs the object with its no-argument constructor,
 * then passes it through the stored members injector so its injected fields are filled before it
 * is returned.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoServiceImpl_Factory implements Factory<VideoServiceImpl> {
  private final MembersInjector<VideoServiceImpl> videoServiceImplMembersInjector;

  public VideoServiceImpl_Factory(MembersInjector<VideoServiceImpl> videoServiceImplMembersInjector) {
    this.videoServiceImplMembersInjector = videoServiceImplMembersInjector;
  }

  @Override
  public VideoServiceImpl get() {
    // Nothing is cached here, so two get calls yield two separate objects.
    return MembersInjectors.injectMembers(videoServiceImplMembersInjector, new VideoServiceImpl());
  }

  public static Factory<VideoServiceImpl> create(MembersInjector<VideoServiceImpl> videoServiceImplMembersInjector) {
    return new VideoServiceImpl_Factory(videoServiceImplMembersInjector);
  }
}
