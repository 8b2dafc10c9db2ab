/*
 * Fills the lifecycle, context and video service fields of an already constructed
 * PlayReportPresenter from Dagger providers. The providers are stored once at creation and queried
 * only when injectMembers runs. Each injectMembers call assigns the fetched values straight onto
 * the presenter's fields, so those fields must stay non-private.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PlayReportPresenter_MembersInjector
    implements MembersInjector<PlayReportPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the presenter's videoService field on each injection.
   */
  private final Provider<VideoServiceImpl> videoServiceProvider;

  public PlayReportPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoServiceImpl> videoServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<PlayReportPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoServiceImpl> videoServiceProvider) {
    return new PlayReportPresenter_MembersInjector(
        lifecycleProvider, contextProvider, videoServiceProvider);
  }

  @Override
  public void injectMembers(PlayReportPresenter instance) {
    // Refuses a null presenter before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from the providers on every call, in this order; if one get throws, the fields
    // set before it keep their values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.videoService = videoServiceProvider.get();
  }
}
