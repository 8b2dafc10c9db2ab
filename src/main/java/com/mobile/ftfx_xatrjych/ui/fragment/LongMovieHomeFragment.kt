/*
 * Builds a long-video home screen from a JSON array of components passed in the fragment
 * arguments. initView parses that JSON, takes the children of the tab_item component, and pulls
 * the banner items and the video_list component out of them. It then wires the search bar, the
 * retry button, a banner header and the panel list. initData asks VideoPresenter for videos for
 * each PanelBean held by the adapter. Results come back through the VideoView callbacks, which
 * switch multipleStatusView between content, empty and no-network states or replace the banner
 * data. initView must run before initData, because mAdapter and recyclerViewHeader are lateinit
 * and are only set there.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ChildComponent
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.PanelBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.LongPanelAdapter
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_long_movie_home.*
import kotlinx.android.synthetic.main.view_home_list_head.view.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.internals.AnkoInternals

/**
 * describe: 长视频首页
 *
 */
class LongMovieHomeFragment : BaseMvpFragment<VideoPresenter>(), VideoView {

    companion object {
        const val HOME_TAB_JSON = "HOME_TAB_JSON"
        /**
         * Stores the raw JSON under HOME_TAB_JSON so initView can read it from the arguments;
         * creating the fragment any other way leaves arguments null, and initView then throws.
         */
        fun onNewInstance(json: String): LongMovieHomeFragment {
            val fragment = LongMovieHomeFragment()
            val bundle = Bundle()
            bundle.putString(HOME_TAB_JSON, json)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: LongPanelAdapter
    private lateinit var recyclerViewHeader: View

    /**
     * Page size, sent as num in every video request.
     */
    private var rows = 12
    private var data = listOf<ChildComponent>()

    //tab分类数据
    private var tabListJson: String = ""

    /**
     * Children of the last tab_item component found; this stays empty if none exists, and then the
     * banner and video list keep their defaults below.
     */
    private var tabItemList = listOf<ComponentX>()
    private var bannerItemList = listOf<Item>()
    private var videoList = ComponentX()

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun setContentView(): Int {
        return R.layout.fragment_long_movie_home
    }


    override fun initView() {
        // Absent arguments raise NullPointerException here instead of continuing with no data.
        tabListJson = arguments?.getString(HOME_TAB_JSON, "") ?: throw NullPointerException()
        data = Gson().fromJson(
            tabListJson,
            object : TypeToken<List<ChildComponent>>() {}.type
        )
        // When several components have type tab_item, the later one overwrites the earlier one.
        for (item in data) {
            if (item.type == "tab_item") {
                tabItemList = item.components
            }
        }
        for (item in tabItemList) {
            if (item.type == "banner") {
                bannerItemList = item.items
            } else if (item.type == "video_list") {
                videoList = item
            }
        }

        smart_refresh_layout.isEnableLoadMore = false
        smart_refresh_layout.isEnableRefresh = false

        llSearch.onClick {
            AnkoInternals.internalStartActivity(requireActivity(), SearchActivity::class.java, arrayOf())
            AnalyticsUtils.setFlag(context!!, "search", HashMap())
        }
        // Retrying reruns initData, which shows the loading state and re-requests every panel.
        multipleStatusView.setOnRetryClickListener {
            initData()
        }
        recyclerViewHeader = LayoutInflater.from(activity).inflate(R.layout.view_home_list_head, null)
        initRecyclerViewHeaderId(recyclerViewHeader)
        // The captions list has one blank entry per banner item so both lists have equal length;
        // three items give [" ", " ", " "].
        recyclerViewHeader.mBanner.setData(bannerItemList, bannerItemList.map { " " })
        initRecycler()
    }
    /**
     * Sends a JSON body such as {"type": panel type, "start": skip, "num": 12}, with the panel
     * name passed alongside to the presenter.
     */
    private fun getVideos(item: PanelBean) {
        var map = mutableMapOf<String, Any?>()
        map.put("type", item.type)
        map.put("start", item.skip)
        map.put("num", rows)

        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        mPresenter.getVideos(requestBody, item.panelName)
    }

    override fun initData() {
        multipleStatusView.showLoading()
        getData()
    }

    private fun getData() {
        // With an empty adapter the range is 0..-1, which is empty, so no request is made.
        for (i in 0..(mAdapter.data.size-1)){
            getVideos(mAdapter.data[i] as PanelBean)
        }
    }

    /**
     * Asks the presenter for ads with t set to cbanner; the answer arrives in onGetAdsResult.
     */
    private fun getBanner() {
        val map = mutableMapOf<String, String>()
        map["t"] = "cbanner"
        mPresenter.getAds(map)
    }

    private fun initRecycler() {
        mAdapter = LongPanelAdapter(R.layout.item_long_panel_layout)
        recyclerView.adapter = mAdapter
        mAdapter.addHeaderView(recyclerViewHeader)
        // Each clicked item is cast to PanelBean, so every item in the adapter must be one, or the
        // cast throws.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when(view.id){
                // Opens the more-videos screen with VIDEO_TYPE "c", the panel filters serialized
                // to JSON, and the panel name as its title.
                R.id.llMoreVideo->{
                    AnkoInternals.internalStartActivity(
                        requireActivity(), MoreVideoActivity::class.java, arrayOf(
                            "VIDEO_TYPE" to "c",
                            "FILTER_JSON" to Gson().toJson((item as PanelBean).filters),
                            "TITLE_NAME" to item.panelName
                        )
                    )
                }
                R.id.llRefresh->{
                    // Re-requests this one panel using its current skip value.
                    getVideos(item as PanelBean)
                }
            }
        }
    }


    private fun initRecyclerViewHeaderId(headerView: View) {
        // Loads each banner photo and falls back to no_banner; nothing is loaded while the
        // fragment has no context.
        headerView.mBanner.setAdapter(BGABanner.Adapter<ImageView, Item> { banner, itemView, model, position ->
            context?.let {
                GlideUtils.loadImage(it, model?.photo, itemView, R.drawable.no_banner)
            }
        })
        // On click, action, url and target_page_id are turned into strings; a null field becomes
        // the text "null" before reaching jump.
        headerView.mBanner.setDelegate(BGABanner.Delegate<ImageView, Item> { banner, itemView, model, position ->
            model?.let {
                context?.let { it1 ->
                    jump(
                        it1,
                        model?.action.toString(),
                        model?.url.toString(),
                        model?.target_page_id.toString()
                    )
                }
            }
        })
    }

    /**
     * Stops the refresh indicator and shows the empty state for any error.
     */
    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        multipleStatusView.showEmpty()
    }

    override fun noNetwork() {
        multipleStatusView.showNoNetwork()
    }

    override fun showLoading() {

    }

    /**
     * Content is shown first, and the view falls back to the empty state only when the result is
     * absent.
     */
    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        multipleStatusView.showContent()
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val bean = result.get()
        } else {
            multipleStatusView.showEmpty()
        }
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
        if (result.isPresent) {
            // Banner titles serve as captions, one per banner, keeping both lists the same length.
            val pics = result.get().banners.mapIndexed { index, bannerItem -> bannerItem.title }
            result.get().banners
            recyclerViewHeader.mBanner.setData(result.get().banners, pics)
        }
    }

    /**
     * Ads replace whatever the banner held before, with blank captions.
     */
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent) {
            val list: List<AdInfoBean> = result.get()
            val pics = list.mapIndexed { index, bannerItem -> " " }
            recyclerViewHeader.mBanner.setData(list, pics)
        }
    }

    /**
     * Lets callers swap the banner contents; recyclerViewHeader must already exist, so this needs
     * initView to have run.
     */
    fun setBanner(banner: MutableList<AdInfoBean>){
        val pics = banner.mapIndexed { index, bannerItem -> " " }
        recyclerViewHeader.mBanner.setData(banner, pics)
    }
}
