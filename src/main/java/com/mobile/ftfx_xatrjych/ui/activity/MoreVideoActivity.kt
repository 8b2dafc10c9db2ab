/*
 * Shows a paged grid of videos for one category or filter, loaded through VideoPresenter. initView
 * reads the intent extras and, if present, decodes a filter JSON into a style and query fields. It
 * then picks a grid style from that filter, or else from the stored "videocfg" child or default
 * style, or else a built-in 2×10 style. initData and the refresh, load-more and retry handlers
 * reset or advance skip and call getVideos, which posts the non-empty fields of videoDatas as a
 * JSON body; onGetVideosResult replaces or appends adapter data depending on skip. onStop records
 * a time that onResume checks before possibly opening SplashV2Activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_more_video.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class MoreVideoActivity : BaseMvpActivity<VideoPresenter>(), VideoView {

    /**
     * Keys of the intent extras and the two accepted VIDEO_TYPE values; the type is passed
     * unchanged to MovieAdapter and to VideoDisplayActivity.
     */
    companion object {
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val TITLE_NAME = "TITLE_NAME"
        const val FILTER_JSON = "FILTER_JSON"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"
    }

    private var videoType = VALUE_LONG_MOVIE
    private var stylesX: DefaultStyle? = null
    private var filters: ComponentX? = null
    /**
     * skip is the offset sent as "start"; rows is the page size and also the step skip moves by on
     * load-more.
     */
    private var skip = 0
    private var rows = 10
    /**
     * Column count for GridLayoutManager, taken from the style's cells; a value of 0 falls back to
     * one column.
     */
    private var gridHang1 = 1
    private var cateId = ""
    private var cateName = ""
    private var videoTag = ""
    private var titleName = ""
    private var filterJson = ""
    private lateinit var mAdapter: MovieAdapter
    /**
     * Assigned in initView before any getVideos call reads it: either the filter's datas or a new
     * object whose key is the title.
     */
    lateinit var videoDatas: ComponentXData
    /**
     * Set in onStop and compared in onResume; it starts at 0, so the first resume always passes
     * the 15-second check.
     */
    private var splashTime: Long = 0
    /**
     * Filled in onResume and never cleared, so an entry found once stays for the rest of the
     * activity's life.
     */
    val hashLoadsMap = HashMap<String, channelBean>()
    val hashLoadsBannerMap = HashMap<String, adversModule>()

    override fun showLoading() {

    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build()
            .inject(this)
        // Without this the presenter has no view to send onGetVideosResult and onError back to.
        mPresenter.mView = this
    }

    override fun initLayout(): Int = R.layout.activity_more_video

    override fun initView() {
        videoType = this.intent?.extras?.getString(VIDEO_TYPE) ?: VALUE_LONG_MOVIE
        titleName = this.intent?.extras?.getString(TITLE_NAME) ?: ""
        filterJson = this.intent?.extras?.getString(FILTER_JSON) ?: ""
        // The filter is parsed only when the extra is non-empty; otherwise filters stays null and
        // the title becomes the only search key.
        if (!TextUtils.isEmpty(filterJson)) {
            filters = Gson().fromJson(filterJson, ComponentX::class.java)
            //筛选参数
        }
        iv_top_back.onClick { finish() }
        tv_top_title.text = titleName
        // The config map is written back to JSON and parsed again so it can be read as a typed
        // VideoConfigEntityV2.
        val videoConfigJson =
            JsonReaderUtils.getInstance().mapForKey("videocfg")
        val gson = Gson()
        val videoConfig = gson.fromJson<VideoConfigEntityV2>(
            gson.toJson(videoConfigJson),
            VideoConfigEntityV2::class.java
        )
        if (filters != null) {
            stylesX = filters?.styles
            // A filter without datas fails here on the non-null assertion.
            videoDatas = filters?.datas!!

        } else {
            videoDatas = ComponentXData()
            videoDatas.key = titleName
        }

        when {
            // Style precedence is filter, then config childStyle, then config defaultStyle, then
            // the built-in style. Example: cells 3 and rows 4 give a 3-column grid and a page size
            // of 12, which is four full rows.
            stylesX != null -> {
                gridHang1 = stylesX?.cells!!
                rows = stylesX?.cells!! * stylesX?.rows!!
            }
            else -> {
                if (videoConfig?.childStyle != null) {
                    stylesX = videoConfig.childStyle
                    gridHang1 = stylesX?.cells!!
                    rows = stylesX?.cells!! * stylesX?.rows!!
                } else {
                    if (videoConfig?.defaultStyle != null) {
                        stylesX = videoConfig.defaultStyle
                        gridHang1 = stylesX?.cells!!
                        rows = stylesX?.cells!! * stylesX?.rows!!
                    } else {
                        // Built-in fallback: 2 columns and 10 rows give a page of 20 items at a
                        // 16:9 ratio.
                        stylesX = DefaultStyle()
                        stylesX?.cells = 2
                        stylesX?.rows = 10
                        stylesX?.w = 16
                        stylesX?.h = 9
                        stylesX?.ratio = (16f / 9f)
                        gridHang1 = stylesX?.cells!!
                        rows = stylesX?.cells!! * stylesX?.rows!!
                    }
                }

            }
        }

        // By this point stylesX is never null, so the adapter always gets a picture setting,
        // column count, ratio and badge.
        mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, videoType, true)
        mAdapter.setPrcProp(stylesX!!.pic_prop)
        recyclerView.layoutManager =
            GridLayoutManager(this, if (gridHang1 != 0) gridHang1 else 1)
        mAdapter.setGridHang(stylesX?.cells!!)
        mAdapter.setMRatio(stylesX?.ratio!!)
        mAdapter.setBadge(stylesX!!.badge)
        recyclerView.adapter = mAdapter
        // A tapped item opens VideoDisplayActivity with its id converted to Long.
        mAdapter.setOnItemClickListener { _, _, i ->
            startActivity<VideoDisplayActivity>(
                "VIDEO_TYPE" to videoType,
                "VIDEO_ID" to mAdapter.data[i].id.toLong()
            )
        }
        // Only onChanged is overridden, so the switch between the empty view and the content view
        // follows whole-data change notifications only.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mAdapter.data.isEmpty()) {
                    multipleStatusView.showEmpty()
                } else {
                    multipleStatusView.showContent()
                }
            }
        })
        // Pull-to-refresh starts again from the first page.
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            getVideos()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // Example: with rows 20, skip goes 0, 20, 40; onError steps back one page if a load
            // fails.
            skip += rows
            getVideos()

        }
        // Retry restarts from the first page and shows the loading view while it waits.
        multipleStatusView.setOnRetryClickListener {
            multipleStatusView.showLoading()
            skip = 0
            getVideos()
        }
    }

    override fun initData() {
        multipleStatusView.showLoading()
        skip = 0
        getVideos()
    }

    override fun initSetting() {

    }

    private fun getVideos() {
        val searchParams = mutableMapOf<String, Any>()

        // Each filter field is sent only when it is non-empty, so absent fields are left out of
        // the request body.
        if (!TextUtils.isEmpty(videoDatas.area)) {
            searchParams["area"] = videoDatas.area.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.by)) {
            searchParams["by"] = videoDatas.by.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.ext_type)) {
            searchParams["ext_type"] = videoDatas.ext_type.toString()
        }
        // The three hits fields are sent only as a full set; if any one is empty, none of them is
        // sent.
        if (!TextUtils.isEmpty(videoDatas.hits_condition)) {
            if (!TextUtils.isEmpty(videoDatas.hits_type)) {
                if (!TextUtils.isEmpty(videoDatas.hits_value)) {
                    searchParams["hits_condition"] = videoDatas.hits_condition.toString()
                    searchParams["hits_type"] = videoDatas.hits_type.toString()
                    searchParams["hits_value"] = videoDatas.hits_value.toString()
                }
            }
        }
        if (!TextUtils.isEmpty(videoDatas.ids)) {
            searchParams["ids"] = videoDatas.ids.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.lang)) {
            searchParams["lang"] = videoDatas.lang.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.type)) {
            searchParams["type"] = videoDatas.type.toString()
        }
        searchParams["start"] = skip
        // The page size never goes below 10. Example: a style with cells 2 and rows 3 gives 6,
        // which is raised to 10 here, while the grid keeps 2 columns.
        if (rows < 10) rows = 10
        searchParams["num"] = rows
        if (!TextUtils.isEmpty(videoDatas.order)) {
            searchParams["order"] = videoDatas.order.toString()
        }
        searchParams["paging"] = true
        if (!TextUtils.isEmpty(videoDatas.rel)) {
            searchParams["rel"] = videoDatas.rel.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.state)) {
            searchParams["state"] = videoDatas.state.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.tag)) {
            searchParams["tag"] = videoDatas.tag.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.time)) {
            searchParams["time"] = videoDatas.time.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.timeadd)) {
            searchParams["timeadd"] = videoDatas.timeadd.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.version)) {
            searchParams["version"] = videoDatas.version.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.year)) {
            searchParams["year"] = videoDatas.year.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.key)) {
            searchParams["key"] = videoDatas.key.toString()
        }
        if (!TextUtils.isEmpty(videoDatas.mid)) {
            searchParams["mid"] = videoDatas.mid.toString()
        }
        // A level of 0 is treated as unset and is left out.
        if (videoDatas.level != 0) {
            searchParams["level"] = videoDatas.level
        }
        // The same map is both logged and sent as a UTF-8 JSON body.
        val json = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(searchParams))

        Log.e("json:start", Gson().toJson(searchParams))
        mPresenter.getVideos(json)
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        // The refresh spinner is stopped on every result, even when the result is absent.
        smart_refresh_layout.finishRefresh()
        if (result.isPresent()) {
            val data = result.get()
            // A page shorter than rows marks the end of the list. Example: rows 20 and 7 returned
            // disables further load-more.
            if (data.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            // A first page replaces the list and turns load-more back on, in case an earlier short
            // page had turned it off.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(data.rows)
            } else {
                mAdapter.addData(data.rows)
            }
        } else {
            // An absent result shows the empty view whether it was the first page or a later one.
            multipleStatusView.showEmpty()
        }
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }

    override fun onResume() {
        super.onResume()
        // The splash check runs only while the flag is false and more than 15 seconds have passed
        // since the last onStop.
        if (!isCurrentRunningForeground) {
            if (System.currentTimeMillis() - splashTime > 15 * 1000) {
                val gson = Gson()
                var channelJson = JsonReaderUtils.getInstance().stringForKey("channels")
                // The cached channel list is skipped when the string is empty or is exactly "[]".
                if (!TextUtils.isEmpty(channelJson) && channelJson != "[]") {
                    //自己缓存的列表数据

                    val channelBeans = gson.fromJson<List<channelBean>>(channelJson, MoreVideoActivityOnResumeRetListClosure().type)

                    if (channelBeans != null && channelBeans.size > 0) {
                        for (channelBean in channelBeans) {
                            if (channelBean.name == "quyou") {
                                hashLoadsMap["quyou"] = channelBean
                                if (channelBean.advers != null && channelBean.advers.size > 0) {

                                    for (adversModule in channelBean.advers) {
                                        if (adversModule.adkey == "WELCOME") {
                                            hashLoadsBannerMap["quyouWELCOME"] = adversModule
                                        }
                                    }

                                }
                            }
                            // The SDK5 channel counts only when App.isDDSDK is true.
                            if (channelBean.name == "SDK5" && App.isDDSDK) {
                                hashLoadsMap["SDK5"] = channelBean
                                if (channelBean.advers != null && channelBean.advers.size > 0) {
                                    for (adversModule in channelBean.advers) {
                                        if (adversModule.adkey == "WELCOME") {
                                            hashLoadsBannerMap["SDK5WELCOME"] = adversModule
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The flag is set before launching, so later resumes skip the check while it stays
                // true.
                if (hashLoadsBannerMap["quyouWELCOME"] != null || hashLoadsBannerMap["SDK5WELCOME"] != null) {
                    isCurrentRunningForeground = true
                    startActivity(Intent(this, SplashV2Activity::class.java))
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        splashTime = System.currentTimeMillis()
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun onError(text: String) {
        super.onError(text)
        // The failed load-more is closed, and skip rolls back one page so the next attempt asks
        // for the same offset. Example: skip 40 with rows 20 returns to 20; skip 0 is left
        // unchanged.
        smart_refresh_layout.finishLoadMore(false)
        if (skip > 0) skip -= rows
    }
}
