/*
 * Binds each service interface that the app's screens depend on to its concrete Impl class. Every
 * provider simply returns the Impl instance that Dagger builds elsewhere in the graph, typed as
 * the interface. Because each provider is PerComponentScope, a CloudMovieComponent hands out one
 * shared instance of each service.
 */
package com.mobile.ftfx_xatrjych.injection.module

import com.mobile.base.injection.PerComponentScope
import com.mobile.ftfx_xatrjych.service.AdsService
import com.mobile.ftfx_xatrjych.service.CollectService
import com.mobile.ftfx_xatrjych.service.FindService
import com.mobile.ftfx_xatrjych.service.HomeService
import com.mobile.ftfx_xatrjych.service.PayService
import com.mobile.ftfx_xatrjych.service.RecommendService
import com.mobile.ftfx_xatrjych.service.SplashService
import com.mobile.ftfx_xatrjych.service.UserService
import com.mobile.ftfx_xatrjych.service.VideoService
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl
import dagger.Module
import dagger.Provides

@Module
class VideoModule {

    /**
     * Dagger resolves the VideoServiceImpl argument from its own graph, so that class needs an
     * injectable binding. Only the interface binding is scoped: injecting VideoServiceImpl
     * directly would give a fresh, uncached instance. The same holds for every provider below.
     */
    @PerComponentScope
    @Provides
    fun provideVideoService(videoService: VideoServiceImpl): VideoService = videoService

    @PerComponentScope
    @Provides
    fun provideFindService(findService: FindServiceImpl): FindService = findService

    @PerComponentScope
    @Provides
    fun provideUserService(userService: UserServiceImpl): UserService = userService

    @PerComponentScope
    @Provides
    fun provideSplashService(splashService: SplashServiceImpl): SplashService = splashService

    @PerComponentScope
    @Provides
    fun provideCollectService(collectService: CollectServiceImpl): CollectService = collectService

    @PerComponentScope
    @Provides
    fun provideRecommendService(recommendService: RecommendServiceImpl): RecommendService = recommendService

    @PerComponentScope
    @Provides
    fun providePayService(payService: PayServiceImpl): PayService = payService

    @PerComponentScope
    @Provides
    fun provideAdsService(adsService: AdsServiceImpl): AdsService = adsService

    @PerComponentScope
    @Provides
    fun provideHomeService(homeService: HomeServiceImpl): HomeService = homeService


}
