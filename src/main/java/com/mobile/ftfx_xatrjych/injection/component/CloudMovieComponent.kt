/*
 * Declares the Dagger component that performs field injection for the app's video, account,
 * payment and topic screens. Dagger generates the implementation, and each inject overload fills
 * the @Inject members of the activity or fragment passed to it. Bindings come from VideoModule,
 * plus whatever the parent ActivityComponent exposes. A screen must build the component with an
 * ActivityComponent instance and call its inject overload before it reads any injected field.
 */
package com.mobile.ftfx_xatrjych.injection.component

import com.mobile.base.injection.PerComponentScope
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.ui.activity.BindEmailActivity
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.mobile.ftfx_xatrjych.ui.activity.FilterActivity
import com.mobile.ftfx_xatrjych.ui.activity.FilterVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.FindPasswordActivity
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.MyOrderActivity
import com.mobile.ftfx_xatrjych.ui.activity.PayActivity
import com.mobile.ftfx_xatrjych.ui.activity.PayAppealActivity
import com.mobile.ftfx_xatrjych.ui.activity.PromoteDetailActivity
import com.mobile.ftfx_xatrjych.ui.activity.RegisterActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicListActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideotopInActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideotoplistFragment
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.ui.fragment.CollectStarFragment
import com.mobile.ftfx_xatrjych.ui.fragment.CollectVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.FindCategoryMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.FindStarFragment
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieHomeFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment2
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment3
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment
import com.mobile.ftfx_xatrjych.ui.fragment.SortMovieHomeFragment
import com.mobile.ftfx_xatrjych.ui.fragment.SortMovieItemFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import dagger.Component

/**
 * Because the component is marked PerComponentScope, every scoped service from VideoModule is
 * created once per built component and shared by all targets injected through that instance. Two
 * screens that each build their own component get separate service instances.
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [(VideoModule::class)])
interface CloudMovieComponent {

    fun inject(activity: VideoTopicListActivity)
    fun inject(topicContentActivity: VideoTopicContentActivity)
    fun inject(activity: VideoDisplayActivity)
    fun inject(activity: MyOrderActivity)
    fun inject(fragment: CollectVideoFragment)
    fun inject(fragment: GeekVideoFragment)
    fun inject(fragment: FilterFragment)
    fun inject(fragment: LongMovieFragment) {}
    fun inject(fragment: LongMovieHomeFragment)
    fun inject(fragment: SortMovieHomeFragment)
    fun inject(fragment: SortMovieItemFragment)
    fun inject(fragment: LongMovieItemFragment)
    fun inject(fragment: LongMovieItemFragment2)
    fun inject(fragment: LongMovieItemFragment3)
    fun inject(fragment: TVplayFragment) {}
    fun inject(fragment: FindCategoryMovieFragment)
    fun inject(activity: SearchActivity)
    fun inject(fragment: SearchContentFragment)
    fun inject(activity: StarDetailActivity)
    fun inject(fragment: FindStarFragment)
    fun inject(activity: FilterVideoActivity)
    fun inject(activity: PromoteDetailActivity)
    fun inject(activity: PayActivity)
    fun inject(activity: PayAppealActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: FindPasswordActivity) //找回密码
    fun inject(activity: UserSettingActivity)
    fun inject(activity: VipCenterActivity)
    fun inject(activity: FilterActivity)
    fun inject(activity: BindEmailActivity)
    fun inject(activity: ExchangeVipActivity)
    fun inject(activity: BinddutyActivity)
    fun inject(activity: BindPromoteCodeActivity)
    /**
     * Fragments and activities share one component type, so a fragment uses the same scoped
     * services only if it is injected through the same component instance as its host.
     */
    fun inject(fragment: UserFragment)
    fun inject(activity: SplashActivity)
    fun inject(activity: FeedbackActivity)
    fun inject(fragment: CollectStarFragment)
    fun inject(activity: VideotopInActivity)
    fun inject(fragemnt: VideotoplistFragment)
    fun inject(fragment: VideotopInFragment)
    fun inject(fragment: VideotopiclistFragment)
    fun inject(activity: MoreVideoActivity)
}
