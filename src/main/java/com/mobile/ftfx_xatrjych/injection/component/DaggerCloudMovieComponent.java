/*
 * Wires presenters into the app's activities and fragments, getting a lifecycle provider and an
 * Android Context from a parent ActivityComponent. Builder.build insists on that parent. The
 * constructor then fills every field in dependency order: providers backed by the parent come
 * first, then the service implementations, each given a repository provider. Presenters come next,
 * each combining lifecycle, context and one or more services, and last comes one members-injector
 * per screen holding its presenter provider. Each inject overload hands its target to the injector
 * stored for that type, which fills the target's fields. All fields are assigned only during
 * construction; after that, every method only reads them.
 */
package com.mobile.ftfx_xatrjych.injection.component;

import android.content.Context;

import com.mobile.base.injection.component.ActivityComponent;
import com.mobile.ftfx_xatrjych.http.repository.Repository_Factory;
import com.mobile.ftfx_xatrjych.injection.module.VideoModule;
import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter;
import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.BindPromoteCodePresenter;
import com.mobile.ftfx_xatrjych.presenter.BindPromoteCodePresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.BindPromoteCodePresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.CategoryPresenter;
import com.mobile.ftfx_xatrjych.presenter.CategoryPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.CategoryPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.CollectStarPresenter;
import com.mobile.ftfx_xatrjych.presenter.CollectStarPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.CollectStarPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.CollectVideoPresenter;
import com.mobile.ftfx_xatrjych.presenter.CollectVideoPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.CollectVideoPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.ExChangeVipPresenter;
import com.mobile.ftfx_xatrjych.presenter.ExChangeVipPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.ExChangeVipPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.FindPasswordPresenter;
import com.mobile.ftfx_xatrjych.presenter.FindPasswordPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.FindPasswordPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.GetOrderPresenter;
import com.mobile.ftfx_xatrjych.presenter.GetOrderPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.GetOrderPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.HomePresenter;
import com.mobile.ftfx_xatrjych.presenter.HomePresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.HomePresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.PayPresenter;
import com.mobile.ftfx_xatrjych.presenter.PayPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.PayPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.PayReportPresenter;
import com.mobile.ftfx_xatrjych.presenter.PayReportPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.PayReportPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.PlayReportPresenter;
import com.mobile.ftfx_xatrjych.presenter.PlayReportPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.PlayReportPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.RecomendPresenter;
import com.mobile.ftfx_xatrjych.presenter.RecomendPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.RecomendPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter;
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.StarPresenter;
import com.mobile.ftfx_xatrjych.presenter.StarPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.StarPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.UserPresenter;
import com.mobile.ftfx_xatrjych.presenter.UserPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.UserPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter;
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter;
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.presenter.VideoToppicPresenter;
import com.mobile.ftfx_xatrjych.presenter.VideoToppicPresenter_Factory;
import com.mobile.ftfx_xatrjych.presenter.VideoToppicPresenter_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.BannerServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.BannerServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.BannerServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.CollectServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.FindServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.PayServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.RecommendServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.TvplayServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.TvplayServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.TvplayServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.service.impl.VipServiceImpl;
import com.mobile.ftfx_xatrjych.service.impl.VipServiceImpl_Factory;
import com.mobile.ftfx_xatrjych.service.impl.VipServiceImpl_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.BindEmailActivity;
import com.mobile.ftfx_xatrjych.ui.activity.BindEmailActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity;
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity;
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity;
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity;
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.FilterActivity;
import com.mobile.ftfx_xatrjych.ui.activity.FilterActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.FilterVideoActivity;
import com.mobile.ftfx_xatrjych.ui.activity.FilterVideoActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.FindPasswordActivity;
import com.mobile.ftfx_xatrjych.ui.activity.FindPasswordActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity;
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity;
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.MyOrderActivity;
import com.mobile.ftfx_xatrjych.ui.activity.MyOrderActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.PayActivity;
import com.mobile.ftfx_xatrjych.ui.activity.PayActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.PayAppealActivity;
import com.mobile.ftfx_xatrjych.ui.activity.PayAppealActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.PromoteDetailActivity;
import com.mobile.ftfx_xatrjych.ui.activity.PromoteDetailActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.RegisterActivity;
import com.mobile.ftfx_xatrjych.ui.activity.RegisterActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity;
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity;
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity;
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity;
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity;
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity;
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicListActivity;
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicListActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.VideotopInActivity;
import com.mobile.ftfx_xatrjych.ui.activity.VideotopInActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.VideotoplistFragment;
import com.mobile.ftfx_xatrjych.ui.activity.VideotoplistFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity;
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.CollectStarFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.CollectStarFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.CollectVideoFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.CollectVideoFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.FindCategoryMovieFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.FindCategoryMovieFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.FindStarFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.FindStarFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieHomeFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieHomeFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment2;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment2_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment3;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment3_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.SortMovieHomeFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.SortMovieHomeFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.SortMovieItemFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.SortMovieItemFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment_MembersInjector;
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment;
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements CloudMovieComponent by keeping one Provider or MembersInjector field per type in the
 * graph. Services and presenters are reached through Provider fields. Activities and fragments are
 * never constructed here; the component only fills in instances that are passed to inject.
 */
public final class DaggerCloudMovieComponent implements CloudMovieComponent {
    /**
     * Adapter over the parent's lifecycleProvider(). It is the first argument to every presenter
     * injector built below, so all presenters draw their LifecycleProvider from the same parent
     * component.
     */
    private Provider<LifecycleProvider<?>> lifecycleProvider;
    /**
     * Adapter over the parent's context(). It is passed to every presenter injector right after
     * lifecycleProvider.
     */
    private Provider<Context> contextProvider;
    /**
     * Each service has a pair of fields. The members-injector is created with a repository
     * provider and fills a service instance's fields. The provider is built from that injector and
     * is what presenters receive. All twelve services in this class follow this shape.
     */
    private MembersInjector<UserServiceImpl> userServiceImplMembersInjector;
    /**
     * Shared by the User, BindEmail, FindPassword and BindPromoteCode presenter injectors, so all
     * four reach the user service through this one provider object.
     */
    private Provider<UserServiceImpl> userServiceImplProvider;
    private MembersInjector<VideoServiceImpl> videoServiceImplMembersInjector;
    /**
     * Shared by five presenter injectors: Video, TVplay, VideoToppic, VideoDetail and PlayReport.
     */
    private Provider<VideoServiceImpl> videoServiceImplProvider;
    private MembersInjector<BannerServiceImpl> bannerServiceImplMembersInjector;
    /**
     * Used only by the VideoPresenter and VideoToppicPresenter injectors.
     */
    private Provider<BannerServiceImpl> bannerServiceImplProvider;
    private MembersInjector<AdsServiceImpl> adsServiceImplMembersInjector;
    /**
     * Shared by four presenter injectors: Video, VideoToppic, Splash and VideoDetail.
     */
    private Provider<AdsServiceImpl> adsServiceImplProvider;
    private MembersInjector<TvplayServiceImpl> tvplayServiceImplMembersInjector;
    /**
     * Used only by the TVplayPresenter injector, which also takes the video service.
     */
    private Provider<TvplayServiceImpl> tvplayServiceImplProvider;
    private MembersInjector<FindServiceImpl> findServiceImplMembersInjector;
    /**
     * Shared by the Category and Star presenter injectors.
     */
    private Provider<FindServiceImpl> findServiceImplProvider;
    private MembersInjector<SplashServiceImpl> splashServiceImplMembersInjector;
    /**
     * Used only by the SplashPresenter injector, together with the ads service.
     */
    private Provider<SplashServiceImpl> splashServiceImplProvider;
    private MembersInjector<VipServiceImpl> vipServiceImplMembersInjector;
    /**
     * Used only by the ExChangeVipPresenter injector.
     */
    private Provider<VipServiceImpl> vipServiceImplProvider;
    private MembersInjector<RecommendServiceImpl> recommendServiceImplMembersInjector;
    /**
     * Used only by the RecomendPresenter injector, which in turn serves PromoteDetailActivity.
     */
    private Provider<RecommendServiceImpl> recommendServiceImplProvider;
    private MembersInjector<PayServiceImpl> payServiceImplMembersInjector;
    /**
     * Shared by the Pay, PayReport and GetOrder presenter injectors.
     */
    private Provider<PayServiceImpl> payServiceImplProvider;
    private MembersInjector<HomeServiceImpl> homeServiceImplMembersInjector;
    /**
     * Assigned only in initialize2, not in initialize, and read only by the HomePresenter
     * injector.
     */
    private Provider<HomeServiceImpl> homeServiceImplProvider;
    /**
     * The home presenter pair is also set in initialize2, and it feeds LongMovieFragment alone.
     */
    private MembersInjector<HomePresenter> homePresenterMembersInjector;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<UserPresenter> userPresenterMembersInjector;
    /**
     * Shared by LoginActivity, UserFragment and RegisterActivity, so all three get user presenters
     * from one provider.
     */
    private Provider<UserPresenter> userPresenterProvider;
    /**
     * Screen injectors have no matching provider field. A screen arrives already built through its
     * inject overload and only has its fields filled.
     */
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<VideoPresenter> videoPresenterMembersInjector;
    /**
     * The most widely shared presenter provider, used by eleven screens: LongMovieHome,
     * LongMovieItem 1 to 3, SortMovieHome, SortMovieItem, SearchContent, Search, Filter,
     * FilterVideo and MoreVideo.
     */
    private Provider<VideoPresenter> videoPresenterProvider;
    private MembersInjector<LongMovieHomeFragment> longMovieHomeFragmentMembersInjector;
    private MembersInjector<TVplayPresenter> tVplayPresenterMembersInjector;
    /**
     * Shared by eight screens: Videotopiclist, Filter, VideotopIn (fragment and activity),
     * GeekVideo, VideoTopicList, Videotoplist and TVplay.
     */
    private Provider<TVplayPresenter> tVplayPresenterProvider;
    private MembersInjector<VideotopiclistFragment> videotopiclistFragmentMembersInjector;
    private MembersInjector<FilterFragment> filterFragmentMembersInjector;
    private MembersInjector<VideotopInFragment> videotopInFragmentMembersInjector;
    private MembersInjector<LongMovieItemFragment> longMovieItemFragmentMembersInjector;
    private MembersInjector<LongMovieItemFragment2> longMovieItemFragment2MembersInjector;
    private MembersInjector<LongMovieItemFragment3> longMovieItemFragment3MembersInjector;
    private MembersInjector<SortMovieHomeFragment> sortMovieHomeFragmentMembersInjector;
    private MembersInjector<SortMovieItemFragment> sortMovieItemFragmentMembersInjector;
    private MembersInjector<CollectServiceImpl> collectServiceImplMembersInjector;
    /**
     * Shared by four presenter injectors: CollectStar, CollectVideo, Star and VideoDetail.
     */
    private Provider<CollectServiceImpl> collectServiceImplProvider;
    private MembersInjector<CollectStarPresenter> collectStarPresenterMembersInjector;
    private Provider<CollectStarPresenter> collectStarPresenterProvider;
    private MembersInjector<CollectStarFragment> collectStarFragmentMembersInjector;
    private MembersInjector<UserFragment> userFragmentMembersInjector;
    private MembersInjector<CollectVideoPresenter> collectVideoPresenterMembersInjector;
    private Provider<CollectVideoPresenter> collectVideoPresenterProvider;
    private MembersInjector<CollectVideoFragment> collectVideoFragmentMembersInjector;
    private MembersInjector<SearchContentFragment> searchContentFragmentMembersInjector;
    private MembersInjector<GeekVideoFragment> geekVideoFragmentMembersInjector;
    private MembersInjector<VideoToppicPresenter> videoToppicPresenterMembersInjector;
    /**
     * Has its own pair separate from videoPresenterProvider even though the two presenter
     * injectors take the same five arguments, so the two presenter types never share a provider.
     */
    private Provider<VideoToppicPresenter> videoToppicPresenterProvider;
    private MembersInjector<VideoTopicContentActivity> videoTopicContentActivityMembersInjector;
    private MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;
    private Provider<CategoryPresenter> categoryPresenterProvider;
    private MembersInjector<FindCategoryMovieFragment> findCategoryMovieFragmentMembersInjector;
    private MembersInjector<StarPresenter> starPresenterMembersInjector;
    /**
     * Serves both FindStarFragment and StarDetailActivity.
     */
    private Provider<StarPresenter> starPresenterProvider;
    private MembersInjector<FindStarFragment> findStarFragmentMembersInjector;
    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
    /**
     * Serves both SplashActivity and UserSettingActivity.
     */
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private MembersInjector<UserSettingActivity> userSettingActivityMembersInjector;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private MembersInjector<VideoDetailPresenter> videoDetailPresenterMembersInjector;
    private Provider<VideoDetailPresenter> videoDetailPresenterProvider;
    private MembersInjector<VideoDisplayActivity> videoDisplayActivityMembersInjector;
    private MembersInjector<StarDetailActivity> starDetailActivityMembersInjector;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    private MembersInjector<FilterActivity> filterActivityMembersInjector;
    private MembersInjector<ExChangeVipPresenter> exChangeVipPresenterMembersInjector;
    private Provider<ExChangeVipPresenter> exChangeVipPresenterProvider;
    private MembersInjector<ExchangeVipActivity> exchangeVipActivityMembersInjector;
    private MembersInjector<FilterVideoActivity> filterVideoActivityMembersInjector;
    private MembersInjector<VideotopInActivity> videotopInActivityMembersInjector;
    private MembersInjector<RecomendPresenter> recomendPresenterMembersInjector;
    private Provider<RecomendPresenter> recomendPresenterProvider;
    private MembersInjector<PromoteDetailActivity> promoteDetailActivityMembersInjector;
    private MembersInjector<PayPresenter> payPresenterMembersInjector;
    /**
     * Serves both VipCenterActivity and PayActivity.
     */
    private Provider<PayPresenter> payPresenterProvider;
    private MembersInjector<VipCenterActivity> vipCenterActivityMembersInjector;
    private MembersInjector<PayActivity> payActivityMembersInjector;
    private MembersInjector<BindEmailPresenter> bindEmailPresenterMembersInjector;
    /**
     * Serves both BindEmailActivity and BinddutyActivity.
     */
    private Provider<BindEmailPresenter> bindEmailPresenterProvider;
    private MembersInjector<BindEmailActivity> bindEmailActivityMembersInjector;
    private MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector;
    private Provider<FindPasswordPresenter> findPasswordPresenterProvider;
    private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;
    private MembersInjector<BinddutyActivity> binddutyActivityMembersInjector;
    private MembersInjector<BindPromoteCodePresenter> bindPromoteCodePresenterMembersInjector;
    private Provider<BindPromoteCodePresenter> bindPromoteCodePresenterProvider;
    private MembersInjector<BindPromoteCodeActivity> bindPromoteCodeActivityMembersInjector;
    private MembersInjector<VideoTopicListActivity> videoTopicListActivityMembersInjector;
    private MembersInjector<VideotoplistFragment> videotoplistFragmentMembersInjector;
    private MembersInjector<PlayReportPresenter> playReportPresenterMembersInjector;
    private Provider<PlayReportPresenter> playReportPresenterProvider;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
    private MembersInjector<PayReportPresenter> payReportPresenterMembersInjector;
    private Provider<PayReportPresenter> payReportPresenterProvider;
    private MembersInjector<PayAppealActivity> payAppealActivityMembersInjector;
    private MembersInjector<GetOrderPresenter> getOrderPresenterMembersInjector;
    private Provider<GetOrderPresenter> getOrderPresenterProvider;
    private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;
    private MembersInjector<MoreVideoActivity> moreVideoActivityMembersInjector;
    private MembersInjector<TVplayFragment> tVplayFragmentMembersInjector;
    private MembersInjector<LongMovieFragment> longMovieFragmentMembersInjector;

    /**
     * Private, so the only route in is Builder.build(), which has already checked that the parent
     * component is set.
     */
    private DaggerCloudMovieComponent(Builder builder) {

        // The wiring is split across two methods that must run in this order. initialize2 reads
        // fields assigned in initialize, such as lifecycleProvider, contextProvider,
        // userServiceImplProvider and tVplayPresenterProvider. Running it first would hand nulls
        // to those injectors.
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Entry point for callers. The typical sequence is builder(), then activityComponent(parent),
     * then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order of assignment matters. Each create call receives the current value of the fields it
     * names, so a field read before its own assignment would be passed as null and the receiving
     * injector would keep that null. Every provider here is assigned above its first use. For
     * example, userServiceImplProvider is set before the UserPresenter injector reads it, which in
     * turn comes before LoginActivity's injector.
     */
    private void initialize(final Builder builder) {
        // Only wraps the parent here; nothing calls the parent during construction. The parent's
        // lifecycleProvider() and context() are first asked for when some provider's get() runs,
        // at injection time.
        this.lifecycleProvider = new com_mobile_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
        this.contextProvider = new com_mobile_base_injection_component_ActivityComponent_context(builder.activityComponent);
        // Repository_Factory.create() is called again at each use instead of being stored in a
        // field. Whether those calls return one shared provider or separate ones is decided inside
        // Repository_Factory.
        this.userServiceImplMembersInjector = UserServiceImpl_MembersInjector.create(Repository_Factory.create());
        // The service provider wraps the injector just built, so a service obtained through it is
        // handed to that injector for its repository.
        this.userServiceImplProvider = UserServiceImpl_Factory.create(userServiceImplMembersInjector);
        // Presenter injectors take the lifecycle provider first, then context, then services in
        // the order their create method declares. A new presenter dependency means extending that
        // call and making sure the service provider is assigned above it.
        this.userPresenterMembersInjector = UserPresenter_MembersInjector.create(lifecycleProvider, contextProvider, userServiceImplProvider);
        this.userPresenterProvider = UserPresenter_Factory.create(userPresenterMembersInjector);
        // The first screen injector. It can only be built after userPresenterProvider, which in
        // turn needs userServiceImplProvider, showing the service, presenter, screen chain each
        // group follows.
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(userPresenterProvider);
        this.videoServiceImplMembersInjector = VideoServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.videoServiceImplProvider = VideoServiceImpl_Factory.create(videoServiceImplMembersInjector);
        this.bannerServiceImplMembersInjector = BannerServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.bannerServiceImplProvider = BannerServiceImpl_Factory.create(bannerServiceImplMembersInjector);
        this.adsServiceImplMembersInjector = AdsServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.adsServiceImplProvider = AdsServiceImpl_Factory.create(adsServiceImplMembersInjector);
        // VideoPresenter draws on three services: video, banner and ads. All three providers are
        // assigned just above.
        this.videoPresenterMembersInjector =
                VideoPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, videoServiceImplProvider, bannerServiceImplProvider, adsServiceImplProvider);
        this.videoPresenterProvider = VideoPresenter_Factory.create(videoPresenterMembersInjector);
        // Many screens reuse videoPresenterProvider; this is the first of them.
        this.longMovieHomeFragmentMembersInjector = LongMovieHomeFragment_MembersInjector.create(videoPresenterProvider);
        this.tvplayServiceImplMembersInjector = TvplayServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.tvplayServiceImplProvider = TvplayServiceImpl_Factory.create(tvplayServiceImplMembersInjector);
        // TVplayPresenter combines its own tvplay service with the video service that was already
        // wired for VideoPresenter.
        this.tVplayPresenterMembersInjector = TVplayPresenter_MembersInjector.create(lifecycleProvider, contextProvider, tvplayServiceImplProvider, videoServiceImplProvider);
        this.tVplayPresenterProvider = TVplayPresenter_Factory.create(tVplayPresenterMembersInjector);
        // These three fragments share the TVplay presenter provider assigned one line above.
        this.videotopiclistFragmentMembersInjector = VideotopiclistFragment_MembersInjector.create(tVplayPresenterProvider);
        this.filterFragmentMembersInjector = FilterFragment_MembersInjector.create(tVplayPresenterProvider);
        this.videotopInFragmentMembersInjector = VideotopInFragment_MembersInjector.create(tVplayPresenterProvider);
        this.longMovieItemFragmentMembersInjector = LongMovieItemFragment_MembersInjector.create(videoPresenterProvider);
        this.longMovieItemFragment2MembersInjector = LongMovieItemFragment2_MembersInjector.create(videoPresenterProvider);
        // LongMovieItemFragment3 receives a repository provider directly, besides the video
        // presenter. So this fragment can reach the repository without going through a service.
        this.longMovieItemFragment3MembersInjector = LongMovieItemFragment3_MembersInjector.create(videoPresenterProvider, Repository_Factory.create());
        this.sortMovieHomeFragmentMembersInjector = SortMovieHomeFragment_MembersInjector.create(videoPresenterProvider);
        this.sortMovieItemFragmentMembersInjector = SortMovieItemFragment_MembersInjector.create(videoPresenterProvider);
        // The collect service is wired just before the two collect presenters and later reused by
        // the Star and VideoDetail presenters.
        this.collectServiceImplMembersInjector = CollectServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.collectServiceImplProvider = CollectServiceImpl_Factory.create(collectServiceImplMembersInjector);
        this.collectStarPresenterMembersInjector = CollectStarPresenter_MembersInjector.create(lifecycleProvider, contextProvider, collectServiceImplProvider);
        this.collectStarPresenterProvider = CollectStarPresenter_Factory.create(collectStarPresenterMembersInjector);
        this.collectStarFragmentMembersInjector = CollectStarFragment_MembersInjector.create(collectStarPresenterProvider);
        // UserFragment reuses userPresenterProvider from the top of this method instead of getting
        // a new presenter pair.
        this.userFragmentMembersInjector = UserFragment_MembersInjector.create(userPresenterProvider);
        // CollectVideoPresenter takes the same lifecycle, context and collect service as
        // CollectStarPresenter, but through its own injector and provider.
        this.collectVideoPresenterMembersInjector = CollectVideoPresenter_MembersInjector.create(lifecycleProvider, contextProvider, collectServiceImplProvider);
        this.collectVideoPresenterProvider = CollectVideoPresenter_Factory.create(collectVideoPresenterMembersInjector);
        this.collectVideoFragmentMembersInjector = CollectVideoFragment_MembersInjector.create(collectVideoPresenterProvider);
        this.searchContentFragmentMembersInjector = SearchContentFragment_MembersInjector.create(videoPresenterProvider);
        this.geekVideoFragmentMembersInjector = GeekVideoFragment_MembersInjector.create(tVplayPresenterProvider);
        // Takes the same five providers as VideoPresenter: lifecycle, context, video, banner and
        // ads.
        this.videoToppicPresenterMembersInjector =
                VideoToppicPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, videoServiceImplProvider, bannerServiceImplProvider, adsServiceImplProvider);
        this.videoToppicPresenterProvider = VideoToppicPresenter_Factory.create(videoToppicPresenterMembersInjector);
        this.videoTopicContentActivityMembersInjector = VideoTopicContentActivity_MembersInjector.create(videoToppicPresenterProvider);
        // The find service is assigned here because both the Category and Star presenters below
        // depend on it.
        this.findServiceImplMembersInjector = FindServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.findServiceImplProvider = FindServiceImpl_Factory.create(findServiceImplMembersInjector);
        this.categoryPresenterMembersInjector = CategoryPresenter_MembersInjector.create(lifecycleProvider, contextProvider, findServiceImplProvider);
        this.categoryPresenterProvider = CategoryPresenter_Factory.create(categoryPresenterMembersInjector);
        this.findCategoryMovieFragmentMembersInjector = FindCategoryMovieFragment_MembersInjector.create(categoryPresenterProvider);
        // StarPresenter needs two services, find and collect, and both are assigned above this
        // line.
        this.starPresenterMembersInjector = StarPresenter_MembersInjector.create(lifecycleProvider, contextProvider, findServiceImplProvider, collectServiceImplProvider);
        this.starPresenterProvider = StarPresenter_Factory.create(starPresenterMembersInjector);
        this.findStarFragmentMembersInjector = FindStarFragment_MembersInjector.create(starPresenterProvider);
        this.splashServiceImplMembersInjector = SplashServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.splashServiceImplProvider = SplashServiceImpl_Factory.create(splashServiceImplMembersInjector);
        // SplashPresenter combines the splash service with the ads service from the video group.
        this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create(lifecycleProvider, contextProvider, splashServiceImplProvider, adsServiceImplProvider);
        this.splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterMembersInjector);
        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
        // UserSettingActivity is given the splash presenter provider, the same one SplashActivity
        // receives.
        this.userSettingActivityMembersInjector = UserSettingActivity_MembersInjector.create(splashPresenterProvider);
        // RegisterActivity shares userPresenterProvider with LoginActivity and UserFragment.
        this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(userPresenterProvider);
        // VideoDetailPresenter draws on three already-wired services: video, collect and ads.
        this.videoDetailPresenterMembersInjector =
                VideoDetailPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, videoServiceImplProvider, collectServiceImplProvider, adsServiceImplProvider);
        this.videoDetailPresenterProvider = VideoDetailPresenter_Factory.create(videoDetailPresenterMembersInjector);
        this.videoDisplayActivityMembersInjector = VideoDisplayActivity_MembersInjector.create(videoDetailPresenterProvider);
        // StarDetailActivity shares starPresenterProvider with FindStarFragment.
        this.starDetailActivityMembersInjector = StarDetailActivity_MembersInjector.create(starPresenterProvider);
        // Like LongMovieItemFragment3, SearchActivity gets a repository provider directly in
        // addition to the video presenter.
        this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(videoPresenterProvider, Repository_Factory.create());
        this.filterActivityMembersInjector = FilterActivity_MembersInjector.create(videoPresenterProvider);
        // The VIP service and its presenter form a self-contained chain ending at
        // ExchangeVipActivity.
        this.vipServiceImplMembersInjector = VipServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.vipServiceImplProvider = VipServiceImpl_Factory.create(vipServiceImplMembersInjector);
        this.exChangeVipPresenterMembersInjector = ExChangeVipPresenter_MembersInjector.create(lifecycleProvider, contextProvider, vipServiceImplProvider);
        this.exChangeVipPresenterProvider = ExChangeVipPresenter_Factory.create(exChangeVipPresenterMembersInjector);
        this.exchangeVipActivityMembersInjector = ExchangeVipActivity_MembersInjector.create(exChangeVipPresenterProvider);
        this.filterVideoActivityMembersInjector = FilterVideoActivity_MembersInjector.create(videoPresenterProvider);
        this.videotopInActivityMembersInjector = VideotopInActivity_MembersInjector.create(tVplayPresenterProvider);
        // The recommend service feeds only RecomendPresenter, which feeds only
        // PromoteDetailActivity.
        this.recommendServiceImplMembersInjector = RecommendServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.recommendServiceImplProvider = RecommendServiceImpl_Factory.create(recommendServiceImplMembersInjector);
        this.recomendPresenterMembersInjector = RecomendPresenter_MembersInjector.create(lifecycleProvider, contextProvider, recommendServiceImplProvider);
        this.recomendPresenterProvider = RecomendPresenter_Factory.create(recomendPresenterMembersInjector);
        this.promoteDetailActivityMembersInjector = PromoteDetailActivity_MembersInjector.create(recomendPresenterProvider);
        // The pay service is wired here but also read by initialize2 for the PayReport and
        // GetOrder presenters.
        this.payServiceImplMembersInjector = PayServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.payServiceImplProvider = PayServiceImpl_Factory.create(payServiceImplMembersInjector);
        this.payPresenterMembersInjector = PayPresenter_MembersInjector.create(lifecycleProvider, contextProvider, payServiceImplProvider);
        this.payPresenterProvider = PayPresenter_Factory.create(payPresenterMembersInjector);
        this.vipCenterActivityMembersInjector = VipCenterActivity_MembersInjector.create(payPresenterProvider);
        this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);
    }

    /**
     * Continues the wiring and depends on fields that initialize has already set, including
     * lifecycleProvider, contextProvider, userServiceImplProvider, videoServiceImplProvider,
     * payServiceImplProvider, videoPresenterProvider and tVplayPresenterProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final Builder builder) {
        // Three user-related presenters follow: BindEmail, FindPassword and BindPromoteCode. Each
        // is built from the user service provider created in initialize.
        this.bindEmailPresenterMembersInjector = BindEmailPresenter_MembersInjector.create(lifecycleProvider, contextProvider, userServiceImplProvider);
        this.bindEmailPresenterProvider = BindEmailPresenter_Factory.create(bindEmailPresenterMembersInjector);
        this.bindEmailActivityMembersInjector = BindEmailActivity_MembersInjector.create(bindEmailPresenterProvider);
        this.findPasswordPresenterMembersInjector = FindPasswordPresenter_MembersInjector.create(lifecycleProvider, contextProvider, userServiceImplProvider);
        this.findPasswordPresenterProvider = FindPasswordPresenter_Factory.create(findPasswordPresenterMembersInjector);
        this.findPasswordActivityMembersInjector = FindPasswordActivity_MembersInjector.create(findPasswordPresenterProvider);
        // BinddutyActivity reuses bindEmailPresenterProvider, which was assigned two lines above,
        // so this line must stay below it.
        this.binddutyActivityMembersInjector = BinddutyActivity_MembersInjector.create(bindEmailPresenterProvider);
        this.bindPromoteCodePresenterMembersInjector = BindPromoteCodePresenter_MembersInjector.create(lifecycleProvider, contextProvider, userServiceImplProvider);
        this.bindPromoteCodePresenterProvider = BindPromoteCodePresenter_Factory.create(bindPromoteCodePresenterMembersInjector);
        this.bindPromoteCodeActivityMembersInjector = BindPromoteCodeActivity_MembersInjector.create(bindPromoteCodePresenterProvider);
        // Both of these screens take tVplayPresenterProvider from initialize.
        this.videoTopicListActivityMembersInjector = VideoTopicListActivity_MembersInjector.create(tVplayPresenterProvider);
        this.videotoplistFragmentMembersInjector = VideotoplistFragment_MembersInjector.create(tVplayPresenterProvider);
        // PlayReportPresenter uses only the video service, and its provider feeds
        // FeedbackActivity.
        this.playReportPresenterMembersInjector = PlayReportPresenter_MembersInjector.create(lifecycleProvider, contextProvider, videoServiceImplProvider);
        this.playReportPresenterProvider = PlayReportPresenter_Factory.create(playReportPresenterMembersInjector);
        this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(playReportPresenterProvider);
        // PayReport and GetOrder presenters both reuse payServiceImplProvider, each with its own
        // injector and provider.
        this.payReportPresenterMembersInjector = PayReportPresenter_MembersInjector.create(lifecycleProvider, contextProvider, payServiceImplProvider);
        this.payReportPresenterProvider = PayReportPresenter_Factory.create(payReportPresenterMembersInjector);
        this.payAppealActivityMembersInjector = PayAppealActivity_MembersInjector.create(payReportPresenterProvider);
        this.getOrderPresenterMembersInjector = GetOrderPresenter_MembersInjector.create(lifecycleProvider, contextProvider, payServiceImplProvider);
        this.getOrderPresenterProvider = GetOrderPresenter_Factory.create(getOrderPresenterMembersInjector);
        this.myOrderActivityMembersInjector = MyOrderActivity_MembersInjector.create(getOrderPresenterProvider);
        // MoreVideoActivity joins the other screens sharing videoPresenterProvider.
        this.moreVideoActivityMembersInjector = MoreVideoActivity_MembersInjector.create(videoPresenterProvider);
        // The home service is first assigned here. Its pair and the home presenter pair stay null
        // until this method runs.
        this.homeServiceImplMembersInjector = HomeServiceImpl_MembersInjector.create(Repository_Factory.create());
        this.homeServiceImplProvider = HomeServiceImpl_Factory.create(homeServiceImplMembersInjector);
        this.homePresenterMembersInjector = HomePresenter_MembersInjector.create(lifecycleProvider, contextProvider, homeServiceImplProvider);
        this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);
        // LongMovieFragment is the only screen fed by homePresenterProvider.
        this.longMovieFragmentMembersInjector = LongMovieFragment_MembersInjector.create(homePresenterProvider);
        // TVplayFragment is the eighth screen sharing tVplayPresenterProvider.
        this.tVplayFragmentMembersInjector = TVplayFragment_MembersInjector.create(tVplayPresenterProvider);
    }

    /**
     * Each inject overload forwards to the injector stored for that exact type. Java picks the
     * overload from the argument's static type at compile time, so the declared type at the call
     * site decides which injector runs.
     */
    @Override
    public void inject(LoginActivity activity) {
        // Calls to the parent component's lifecycleProvider() or context() can only come from
        // providers at injection time, because construction only stored the wrapping adapters.
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LongMovieHomeFragment longMovieHomeFragment) {
        // Uses the injector built from videoPresenterProvider, which is shared with ten other
        // screens.
        longMovieHomeFragmentMembersInjector.injectMembers(longMovieHomeFragment);
    }

    @Override
    public void inject(VideotopiclistFragment videotopiclistFragment) {
        // This fragment and the next two all use injectors built from tVplayPresenterProvider.
        videotopiclistFragmentMembersInjector.injectMembers(videotopiclistFragment);
    }

    @Override
    public void inject(FilterFragment filterFragment) {
        filterFragmentMembersInjector.injectMembers(filterFragment);
    }

    @Override
    public void inject(VideotopInFragment videotopInFragment) {
        videotopInFragmentMembersInjector.injectMembers(videotopInFragment);
    }

    @Override
    public void inject(LongMovieItemFragment longMovieItemFragment) {
        longMovieItemFragmentMembersInjector.injectMembers(longMovieItemFragment);
    }

    @Override
    public void inject(LongMovieItemFragment2 longMovieItemFragment2) {
        longMovieItemFragment2MembersInjector.injectMembers(longMovieItemFragment2);
    }

    @Override
    public void inject(LongMovieItemFragment3 longMovieItemFragment3) {
        // This injector also carries a repository provider, unlike the injectors for the other two
        // LongMovieItem fragments.
        longMovieItemFragment3MembersInjector.injectMembers(longMovieItemFragment3);
    }

    @Override
    public void inject(SortMovieHomeFragment sortMovieHomeFragment) {
        sortMovieHomeFragmentMembersInjector.injectMembers(sortMovieHomeFragment);
    }

    @Override
    public void inject(SortMovieItemFragment sortMovieItemFragment) {
        sortMovieItemFragmentMembersInjector.injectMembers(sortMovieItemFragment);
    }

    @Override
    public void inject(CollectStarFragment collectStarFragment) {
        // Filled from collectStarPresenterProvider, which depends on the collect service.
        collectStarFragmentMembersInjector.injectMembers(collectStarFragment);
    }

    @Override
    public void inject(UserFragment userFragment) {
        // Shares userPresenterProvider with the login and register activities.
        userFragmentMembersInjector.injectMembers(userFragment);
    }

    @Override
    public void inject(CollectVideoFragment collectVideoFragment) {
        collectVideoFragmentMembersInjector.injectMembers(collectVideoFragment);
    }

    @Override
    public void inject(SearchContentFragment searchContentFragment) {
        searchContentFragmentMembersInjector.injectMembers(searchContentFragment);
    }

    @Override
    public void inject(GeekVideoFragment geekVideoFragment) {
        geekVideoFragmentMembersInjector.injectMembers(geekVideoFragment);
    }

    @Override
    public void inject(VideoTopicContentActivity videoTopicContentActivity) {
        // Uses the VideoToppic presenter chain, not the VideoPresenter chain, even though the two
        // are wired from the same services.
        videoTopicContentActivityMembersInjector.injectMembers(videoTopicContentActivity);
    }

    @Override
    public void inject(FindCategoryMovieFragment findCategoryMovieFragment) {
        findCategoryMovieFragmentMembersInjector.injectMembers(findCategoryMovieFragment);
    }

    @Override
    public void inject(FindStarFragment findStarFragment) {
        // Filled from starPresenterProvider, which needs both the find and collect services.
        findStarFragmentMembersInjector.injectMembers(findStarFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(UserSettingActivity userSettingActivity) {
        // Receives a splash presenter through the same provider that SplashActivity uses.
        userSettingActivityMembersInjector.injectMembers(userSettingActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        registerActivityMembersInjector.injectMembers(registerActivity);
    }

    @Override
    public void inject(VideoDisplayActivity videoDisplayActivity) {
        // The video detail presenter it receives is wired with the video, collect and ads
        // services.
        videoDisplayActivityMembersInjector.injectMembers(videoDisplayActivity);
    }

    @Override
    public void inject(StarDetailActivity starDetailActivity) {
        starDetailActivityMembersInjector.injectMembers(starDetailActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        // Besides the video presenter, the injector for this activity also holds a repository
        // provider.
        searchActivityMembersInjector.injectMembers(searchActivity);
    }

    @Override
    public void inject(FilterActivity filterActivity) {
        filterActivityMembersInjector.injectMembers(filterActivity);
    }

    @Override
    public void inject(ExchangeVipActivity exchangeVipActivity) {
        // End of the VIP chain: vip service, then ExChangeVip presenter, then this activity.
        exchangeVipActivityMembersInjector.injectMembers(exchangeVipActivity);
    }

    @Override
    public void inject(FilterVideoActivity filterVideoActivity) {
        filterVideoActivityMembersInjector.injectMembers(filterVideoActivity);
    }

    @Override
    public void inject(VideotopInActivity videotopInActivity) {
        videotopInActivityMembersInjector.injectMembers(videotopInActivity);
    }

    @Override
    public void inject(PromoteDetailActivity promoteDetailActivity) {
        promoteDetailActivityMembersInjector.injectMembers(promoteDetailActivity);
    }

    @Override
    public void inject(VipCenterActivity vipCenterActivity) {
        // Shares payPresenterProvider with PayActivity.
        vipCenterActivityMembersInjector.injectMembers(vipCenterActivity);
    }

    @Override
    public void inject(PayActivity payActivity) {
        payActivityMembersInjector.injectMembers(payActivity);
    }

    @Override
    public void inject(BindEmailActivity bindEmailActivity) {
        bindEmailActivityMembersInjector.injectMembers(bindEmailActivity);
    }

    @Override
    public void inject(FindPasswordActivity findPasswordActivity) {
        findPasswordActivityMembersInjector.injectMembers(findPasswordActivity);
    }

    @Override
    public void inject(BinddutyActivity binddutyActivity) {
        // Filled from bindEmailPresenterProvider, the same provider BindEmailActivity uses.
        binddutyActivityMembersInjector.injectMembers(binddutyActivity);
    }

    @Override
    public void inject(BindPromoteCodeActivity bindPromoteCodeActivity) {
        bindPromoteCodeActivityMembersInjector.injectMembers(bindPromoteCodeActivity);
    }

    @Override
    public void inject(VideoTopicListActivity videoTopicListActivity) {
        videoTopicListActivityMembersInjector.injectMembers(videoTopicListActivity);
    }

    @Override
    public void inject(VideotoplistFragment videotoplistFragment) {
        videotoplistFragmentMembersInjector.injectMembers(videotoplistFragment);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        // Receives a presenter from the PlayReport chain, which is built on the video service.
        feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    }

    @Override
    public void inject(PayAppealActivity payAppealActivity) {
        // Receives a presenter from the PayReport chain, which is built on the pay service.
        payAppealActivityMembersInjector.injectMembers(payAppealActivity);
    }

    @Override
    public void inject(MyOrderActivity myOrderActivity) {
        // Receives a presenter from the GetOrder chain, also built on the pay service.
        myOrderActivityMembersInjector.injectMembers(myOrderActivity);
    }

    @Override
    public void inject(MoreVideoActivity moreVideoActivity) {
        moreVideoActivityMembersInjector.injectMembers(moreVideoActivity);
    }

    @Override
    public void inject(LongMovieFragment longMovieFragment) {
        // The only screen filled from the home presenter chain wired at the end of initialize2.
        longMovieFragmentMembersInjector.injectMembers(longMovieFragment);
    }

    @Override
    public void inject(TVplayFragment tVplayFragment) {
        tVplayFragmentMembersInjector.injectMembers(tVplayFragment);
    }

    /**
     * Collects the one required input, the parent ActivityComponent, and is the only way to
     * construct the component.
     */
    public static final class Builder {
        /**
         * Stays null until activityComponent(...) is called; build() checks it before constructing
         * anything.
         */
        private ActivityComponent activityComponent;

        /**
         * Private, so instances come only from DaggerCloudMovieComponent.builder().
         */
        private Builder() {
        }

        /**
         * Declared to return the CloudMovieComponent interface rather than this class, so callers
         * see only the inject overloads.
         */
        public CloudMovieComponent build() {
            // For example, builder().build() without a call to activityComponent(...) throws
            // IllegalStateException. Its message is ActivityComponent's canonical name followed by
            // " must be set". This happens before any field is wired.
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            // Hands the builder itself to the constructor, which reads activityComponent from it
            // during initialize.
            return new DaggerCloudMovieComponent(this);
        }

        /**
         * Marked deprecated. It null-checks its argument and returns this builder for chaining,
         * but stores the argument in no field, so nothing wired here reads it.
         */
        @Deprecated
        public Builder videoModule(VideoModule videoModule) {
            Preconditions.checkNotNull(videoModule);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null parent
            // fails at this call rather than in build(). Calling this twice keeps the last value.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Adapts the parent's context() into a Provider<Context> for the presenter injectors.
     */
    private static class com_mobile_base_injection_component_ActivityComponent_context implements Provider<Context> {
        /**
         * Final and set once from the builder's non-null parent.
         */
        private final ActivityComponent activityComponent;

        com_mobile_base_injection_component_ActivityComponent_context(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            // Asks the parent on every get(), so each injection gets whatever Context the parent
            // returns at that moment. A null answer raises NullPointerException with this message
            // instead of reaching a presenter.
            return Preconditions.checkNotNull(
                    activityComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the parent's lifecycleProvider() into a Provider of LifecycleProvider for the
     * presenter injectors, in the same shape as the context adapter above.
     */
    private static class com_mobile_base_injection_component_ActivityComponent_lifecycleProvider
            implements Provider<LifecycleProvider<?>> {
        /**
         * Final and set once from the builder's non-null parent.
         */
        private final ActivityComponent activityComponent;

        com_mobile_base_injection_component_ActivityComponent_lifecycleProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public LifecycleProvider<?> get() {
            // Queries the parent on each get() and rejects null with NullPointerException, so a
            // presenter is never handed a null lifecycle provider through this path.
            return Preconditions.checkNotNull(
                    activityComponent.lifecycleProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
