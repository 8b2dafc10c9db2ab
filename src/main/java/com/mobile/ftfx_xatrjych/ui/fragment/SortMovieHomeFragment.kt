/*
 * Shows a screen of video panels under an ad banner header, and handles the presenter's callbacks
 * through the VideoView interface. initView must run before initData: it creates the lateinit
 * adapter and header that the data calls read. On first load, getData finds the adapter still
 * empty, so it only requests the banner ads. initPanels then builds one panel per configured entry
 * and posts a video request for each. Results come back asynchronously through the on...Result
 * callbacks, which fill the banner and switch the status view between content, empty and
 * no-network states.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.PanelBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntity
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.SortPanelAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_sort_movie_home.*
import kotlinx.android.synthetic.main.view_home_list_head.view.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.support.v4.startActivity
import java.util.ArrayList
import java.util.LinkedHashMap

class SortMovieHomeFragment : BaseMvpFragment<VideoPresenter>(), VideoView {

    private lateinit var recyclerViewHeader: View
    private lateinit var mAdapter: SortPanelAdapter

    /**
     * getVideos sends this as the page size, but initPanels writes its own literal 12, so changing
     * this alone leaves the first request of each panel at 12.
     */
    private var rows = 12

    override fun showLoading() {
    }

    override fun setContentView(): Int {
        return R.layout.fragment_sort_movie_home
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Binds the presenter to this fragment so its callbacks arrive here; this must happen
        // before any request is made.
        mPresenter.mView = this
    }

    override fun initView() {
        // Pull refresh and load more are both off, so the only reload paths are the retry button
        // and each panel's llRefresh.
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.setEnableRefresh(false)
        // Retry reloads everything
        multipleStatusView.setOnRetryClickListener {
            multipleStatusView.showLoading()
            getData()
        }
        // Inflated with no parent, then given its banner adapter, and only then attached as the
        // list header in initRecycler; onGetAdsResult later reads the same view.
        recyclerViewHeader = LayoutInflater.from(activity).inflate(R.layout.view_home_list_head,null)
        initRecyclerViewHeaderId(recyclerViewHeader)
        initRecycler()
        llSearch.onClick {
            startActivity<SearchActivity>()
        }
    }



    override fun initData() {
        multipleStatusView.showLoading()
        getData()
        // initPanels clears and refills the adapter, so getData's per-panel loop only does work on
        // later calls such as retry.
        initPanels()
    }

    private fun getData() {
        getBanners()
        // Reload the videos of every panel already in the list
        val dataset = mAdapter.data
        // Each panel is requested again with its stored type, skip and filters.
        for (item in dataset) {
            getVideos(item)
        }
    }

    /**
     * Requests the banner ads.
     */
    private fun getBanners() {
        val params = LinkedHashMap<String, String>()
        // The reply arrives in onGetAdsResult and fills the header banner.
        params["t"] = "dbanner"
        mPresenter.getAds(params)
    }

    /**
     * Builds the panels from the video config and requests the videos of each one.
     */
    private fun initPanels() {
        // Clearing first keeps a repeated call from appending a duplicate set of panels.
        mAdapter.setNewData(null)
        val configStr = JsonReaderUtils.getInstance().stringForKeys("videocfg", "panels")
        val panels: VideoConfigEntity.Panels = Gson().fromJson(configStr, VideoConfigEntity.Panels::class.java)
        val secondaryPanels = panels.d
        // Each entry of panels.d becomes one PanelBean plus one video request.
        for (panel in secondaryPanels) {
            val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
            val panelFilters = panel.filters
            for (data in panelFilters) {
                val filter: GetVideoDTO.Filter = GetVideoDTO.Filter()

                // A single-value filter gets pvalue null when unfix is set, else its first bvalue,
                // else its first default_value, else "1". For example, empty bvalues and
                // default_value ["3","5"] give "3".
                if (data.single) {
                    if (data.unfix) {
                        filter.pvalue = null
                    } else {
                        val value = data.bvalues.map { it.value }
                        // map always returns a non-null list, so this only tests for emptiness.
                        if (!value.isNullOrEmpty()) {
                            filter.pvalue = value.first()
                        } else {
                            if (!data.default_value.isNullOrEmpty()) {
                                filter.pvalue = data.default_value.first()
                            } else {
                                filter.pvalue = "1"
                            }
                        }
                    }
                } else {
                    // A multi-value filter sends every bvalue, or the whole default_value list
                    // when there are none.
                    val value = data.bvalues.map { it.value }
                    if (!value.isNullOrEmpty()) {
                        filter.pvalues = value
                    } else {
                        filter.pvalues = data.default_value
                    }
                }
                filter.type = data.type
                filters.add(filter)
            }

            // The same filters list is stored on the panel, so a later refresh or "more" reuses
            // exactly what this first request sent.
            val item = PanelBean(type = "d", panelName = panel.name, skip = 0, filters = filters)
            mAdapter.addData(item)

            val params = LinkedHashMap<String, Any>()
            params["t"] = "d"
            params["skip"] = 0
            params["rows"] = 12
            params["filters"] = filters
            // The JSON looks like {"t":"d","skip":0,"rows":12,"filters":[...]}; LinkedHashMap
            // keeps that key order in the body.
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
            mPresenter.getVideos(body, panel.name)
        }
    }

    /**
     * Sets up the panel list.
     */
    private fun initRecycler() {
        mAdapter = SortPanelAdapter(R.layout.item_sort_panel_layout)
        recyclerView.adapter = mAdapter
        mAdapter.addHeaderView(recyclerViewHeader)
        // position indexes mAdapter.data, and the clicked child's id picks the action.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.llRefresh -> {
                    // Re-requests only this panel, with its stored skip.
                    getVideos(item)
                }
                R.id.llMoreVideo -> {
                    val type = "d"
                    // The filters are passed as a JSON string under FILTER_JSON, together with the
                    // panel name as the title.
                    startActivity<MoreVideoActivity>(
                            "VIDEO_TYPE" to type,
                            "FILTER_JSON" to Gson().toJson(item.filters),
                            "TITLE_NAME" to item.panelName
                    )
                }
            }
        }
    }

    /**
     * Requests the videos of one panel.
     */
    private fun getVideos(item: PanelBean) {
        val params = LinkedHashMap<String, Any>()
        params["t"] = item.type
        // rows comes from the field rather than the panel, so every panel asks for the same page
        // size.
        params["skip"] = item.skip
        params["rows"] = rows
        params["filters"] = item.filters
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
        mPresenter.getVideos(body, item.panelName)
    }

    /**
     * Sets up the banner in the list header.
     */
    private fun initRecyclerViewHeaderId(headerView: View) {
        headerView.mBanner.setAdapter(object : BGABanner.Adapter<ImageView, AdInfoBean> {
            override fun fillBannerItem(banner: BGABanner, itemView: ImageView, item: AdInfoBean?, position: Int) {
                // A detached fragment has no context; the banner item is then left unfilled.
                context?.let {
                    GlideUtils.loadImage(it,item?.photo,itemView,R.drawable.no_banner)
                }
            }
        })
        headerView.mBanner.setDelegate(object : BGABanner.Delegate<ImageView, AdInfoBean> {
            override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, item: AdInfoBean?, position: Int) {
                // The click is ignored when either the item or the context is null.
                item?.let {
                    context?.let { ctx ->
                        jump(ctx,it.action, it.url, it.targetid)
                    }
                }
            }
        })
    }

    override fun onError(text: String) {
        super.onError(text)
        // An error ends any refresh and shows the empty state, whose retry button calls getData.
        smart_refresh_layout.finishRefresh()
        multipleStatusView.showEmpty()
    }

    override fun noNetwork() {
        multipleStatusView.showNoNetwork()
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        // Every video response updates the shared status view, so with several panels the last
        // reply decides what is shown.
        multipleStatusView.showContent()
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val data = result.get()
        } else {
            multipleStatusView.showEmpty()
        }
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
        if (result.isPresent) {
            val mBanners = result.get().banners
            val resourceList = mBanners.map { it.title }
            // The banner titles become the tip list; this and onGetAdsResult both write the same
            // banner, so whichever reply arrives last replaces the other.
            recyclerViewHeader.mBanner.setData(result.get().banners, resourceList)
        }
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent) {
            val adResponse = result.get()
            // One blank tip per ad keeps the tip list the same length as the ad list.
            val resourceList = adResponse.map { " " }
            recyclerViewHeader.mBanner.setData(adResponse, resourceList)
        }
    }

}
