/*
 * Completes a VideoDetailPresenter by writing five dependencies into its fields: a lifecycle
 * provider, an Android context, a video service, a collect service and an ads service. The
 * providers are stored once, and each injectMembers call draws one value from each of them.
 * VideoDetailPresenter_Factory applies this class to every presenter it constructs. The target
 * fields must be writable from this package, and the presenter must not use them before injection
 * finishes.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailPresenter_MembersInjector
    implements MembersInjector<VideoDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VideoServiceImpl> videoServiceProvider;

  private final Provider<CollectServiceImpl> collectServiceProvider;

  private final Provider<AdsServiceImpl> adsServiceProvider;

  public VideoDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoServiceImpl> videoServiceProvider,
      Provider<CollectServiceImpl> collectServiceProvider,
      Provider<AdsServiceImpl> adsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.videoServiceProvider = videoServiceProvider;
    this.collectServiceProvider = collectServiceProvider;
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<VideoDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoServiceImpl> videoServiceProvider,
      Provider<CollectServiceImpl> collectServiceProvider,
      Provider<AdsServiceImpl> adsServiceProvider) {
    // Builds the injector the same way as the constructor, but returns it typed only as
    // MembersInjector.
    return new VideoDetailPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        videoServiceProvider,
        collectServiceProvider,
        adsServiceProvider);
  }

  @Override
  public void injectMembers(VideoDetailPresenter instance) {
    if (instance == null) {
      // Null targets fail here, before any of the five providers is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The five assignments run in this fixed order. If, for example, the collect service provider
    // throws, the lifecycle, context and video service fields are already set and the ads service
    // field is not.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.videoService = videoServiceProvider.get();
    instance.collectService = collectServiceProvider.get();
    instance.adsService = adsServiceProvider.get();
  }
}
