/*
 * Hands a VideoDisplayActivity a VideoDetailPresenter through Dagger's MembersInjector.
 * Construction only stores the provider. injectMembers pulls one presenter from it for each call
 * and assigns it directly to the activity's mPresenter field.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDisplayActivity_MembersInjector implements MembersInjector<VideoDisplayActivity> {
  private final Provider<VideoDetailPresenter> mPresenterProvider;

  public VideoDisplayActivity_MembersInjector(Provider<VideoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoDisplayActivity> create(Provider<VideoDetailPresenter> mPresenterProvider) {
    return new VideoDisplayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoDisplayActivity instance) {
    // The null check comes first, so a missing activity never causes a presenter to be requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
