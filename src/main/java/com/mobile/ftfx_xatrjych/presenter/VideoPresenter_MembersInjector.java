/*
 * Supplies a VideoPresenter with its lifecycle provider, Android context, video service, banner
 * service and ads service. The five providers are captured at construction, and each injectMembers
 * call asks every one of them for a value and assigns it directly to the matching field.
 * VideoPresenter_Factory calls this on each presenter right after constructing it. A presenter
 * made any other way needs this call before its services are used.
 */
package com.mobile.ftfx_xatrjych.presenter;

import android.content.Context;

import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.BannerServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPresenter_MembersInjector
    implements MembersInjector<VideoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VideoServiceImpl> videoServiceProvider;

  private final Provider<BannerServiceImpl> bannerServiceProvider;

  private final Provider<AdsServiceImpl> adsServiceProvider;

  public VideoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoServiceImpl> videoServiceProvider,
      Provider<BannerServiceImpl> bannerServiceProvider,
      Provider<AdsServiceImpl> adsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.videoServiceProvider = videoServiceProvider;
    this.bannerServiceProvider = bannerServiceProvider;
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<VideoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoServiceImpl> videoServiceProvider,
      Provider<BannerServiceImpl> bannerServiceProvider,
      Provider<AdsServiceImpl> adsServiceProvider) {
    // Passes the providers on in the same order the constructor takes them.
    return new VideoPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        videoServiceProvider,
        bannerServiceProvider,
        adsServiceProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    if (instance == null) {
      // Rejecting null up front means no provider is called for a missing target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written top to bottom; a provider failure part way through leaves the earlier
    // fields assigned and the later ones as they were.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.videoService = videoServiceProvider.get();
    instance.bannerService = bannerServiceProvider.get();
    instance.adsService = adsServiceProvider.get();
  }
}
