/*
 * Fills a VideoServiceImpl's repository field from a Provider of Repository. This is the injection
 * step that VideoServiceImpl_Factory can apply to each instance it constructs.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoServiceImpl_MembersInjector implements MembersInjector<VideoServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public VideoServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new VideoServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VideoServiceImpl instance) {
    // A null instance is reported at once with a NullPointerException carrying this message, and
    // no provider lookup happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
