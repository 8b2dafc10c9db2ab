/*
 * Fills a TVplayPresenter's lifecycle provider, context, TV play service and video service fields
 * from four stored providers. The providers are captured once, and every injectMembers call reads
 * each of them again and assigns the result to the matching public or package field.
 * TVplayPresenter_Factory runs this class on every presenter it builds, so a presenter from the
 * factory arrives with all four fields set. Code that builds a presenter by hand has to call
 * injectMembers itself before use.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.TvplayServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVplayPresenter_MembersInjector
    implements MembersInjector<TVplayPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TvplayServiceImpl> tvServiceProvider;

  private final Provider<VideoServiceImpl> videoServiceProvider;

  public TVplayPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<TvplayServiceImpl> tvServiceProvider,
      Provider<VideoServiceImpl> videoServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.tvServiceProvider = tvServiceProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<TVplayPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<TvplayServiceImpl> tvServiceProvider,
      Provider<VideoServiceImpl> videoServiceProvider) {
    return new TVplayPresenter_MembersInjector(
        lifecycleProvider, contextProvider, tvServiceProvider, videoServiceProvider);
  }

  @Override
  public void injectMembers(TVplayPresenter instance) {
    if (instance == null) {
      // Null is refused before any provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is lifecycle, context, TV play service, then video service; a failing provider
    // stops the sequence and leaves the fields after it unchanged.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.tvService = tvServiceProvider.get();
    instance.videoService = videoServiceProvider.get();
  }
}
