/*
 * Gives a VideoTopicListActivity a TVplayPresenter through Dagger's MembersInjector. The provider
 * held from create or the constructor is asked once per injectMembers call, and the presenter
 * lands in mPresenter.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTopicListActivity_MembersInjector implements MembersInjector<VideoTopicListActivity> {
  private final Provider<TVplayPresenter> mPresenterProvider;

  public VideoTopicListActivity_MembersInjector(Provider<TVplayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoTopicListActivity> create(Provider<TVplayPresenter> mPresenterProvider) {
    return new VideoTopicListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoTopicListActivity instance) {
    // A null activity throws immediately, and no presenter is taken from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
