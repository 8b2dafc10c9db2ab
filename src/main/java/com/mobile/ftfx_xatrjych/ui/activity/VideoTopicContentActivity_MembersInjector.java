/*
 * Injects a VideoToppicPresenter into a VideoTopicContentActivity. create and the constructor keep
 * the provider. Every injectMembers call gets a presenter from that provider and places it in the
 * activity's mPresenter field, which must be reachable from this package.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.VideoToppicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTopicContentActivity_MembersInjector implements MembersInjector<VideoTopicContentActivity> {
  private final Provider<VideoToppicPresenter> mPresenterProvider;

  public VideoTopicContentActivity_MembersInjector(Provider<VideoToppicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoTopicContentActivity> create(Provider<VideoToppicPresenter> mPresenterProvider) {
    return new VideoTopicContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoTopicContentActivity instance) {
    // Guarding null first means the failure names the real cause rather than surfacing later as a
    // field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
