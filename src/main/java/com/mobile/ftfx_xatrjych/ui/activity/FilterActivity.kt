/*
 * Shows a filterable, paged two-column grid of videos. On start it reads a video type and an
 * optional JSON filter list from the intent. It builds filter menu groups from the
 * "fg"/"search_filters" config, pre-selects entries that match the intent filters, and adds one
 * flow-layout RecyclerView per group to llFilterContainer. Each menu tap or load-more posts a JSON
 * body (t, start, num, filters) to the presenter's getVideos, and onGetVideosResult replaces or
 * appends rows depending on skip, the shared paging offset that refresh resets, load-more advances
 * and onError rolls back. onResume can also open a splash screen after the activity has been
 * stopped for over five seconds.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.library.flowlayout.FlowLayoutManager
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.enity.FilterGroupEntity
import com.mobile.ftfx_xatrjych.enity.FilterMenuEntity
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntity
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.adapter.FilterMenuAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.activity_filter.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.startActivity

class FilterActivity : BaseMvpActivity<VideoPresenter>(), VideoView {
    companion object {
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val FILTER_JSON = "FILTER_JSON"
        /**
         * Used as the "t" query value; getSearchFilter reads config list c only for this value and
         * list d for any other type.
         */
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"
        const val VIDEO_ID = "VIDEO_ID"
    }

    /**
     * Offset sent as "start"; zero means the first page, which decides whether results replace or
     * append and whether showLoading shows anything.
     */
    private var skip = 0
    /**
     * Page size sent as "num"; a page shorter than this tells the refresh layout there is no more
     * data.
     */
    private var rows = 12
    /**
     * Filled only by getSearchFilter, then turned into one child RecyclerView per group by
     * initRecyclerHeader, in list order.
     */
    private val mData = ArrayList<FilterGroupEntity>()
    private var videoType = VALUE_LONG_MOVIE
    private var filterJson = ""
    /**
     * Filters from the intent; used verbatim for the first request and to pre-select menu entries.
     */
    private var filters: List<GetVideoDTO.Filter>? = null
    private lateinit var mAdapter: MovieAdapter

    override fun initLayout(): Int {
        return R.layout.activity_filter
    }

    override fun initSetting() {

    }

    override fun injectComponent() {
        DaggerCloudMovieComponent
            .builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun initData() {

    }

    override fun initView() {
        videoType = intent.extras?.getString(VIDEO_TYPE) ?: VALUE_LONG_MOVIE
        filterJson = intent.extras?.getString(FILTER_JSON) ?: ""
        // Gson returns null for the empty default string, so filters stays null when no
        // FILTER_JSON extra is passed.
        filters = Gson().fromJson(filterJson, FilterActivityInitViewClosure().type)
        tv_top_title.text = "筛选"
        iv_top_back.onClick { finish() }
        // getSearchFilter must fill mData before initRecyclerHeader reads it, and mAdapter must
        // exist before searchFilter's result can arrive.
        getSearchFilter()
        initSmartRefreshLayout()
        initRecyclerHeader()
        initRecycler()
        searchFilter(true, false)
    }

    private fun initRecyclerHeader() {
        mData.forEach {
            val recycler = RecyclerView(this)
            val flowLayoutManager = FlowLayoutManager()
            recycler.layoutManager = flowLayoutManager
            val adapter = FilterMenuAdapter(R.layout.item_filter_menu_layout)
            recycler.adapter = adapter
            // Keeps one selection per group: every entry is cleared, then the tapped one is set,
            // and the list is fetched again from the first page.
            adapter.setOnItemChildClickListener { _, _, position ->
                adapter.data.forEach { item ->
                    item.isSelect = false
                }
                adapter.data[position].isSelect = true
                adapter.notifyDataSetChanged()
                searchFilter(isRefresh = true)
            }
            // The adapter gets the group's own menu entities, so selection flags change on the
            // same objects held in mData.
            adapter.setNewData(it.menus)

            val mLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mLayoutParams.gravity = Gravity.CENTER
            mLayoutParams.topMargin = SizeUtils.dp2px(5f)
            llFilterContainer.addView(recycler, mLayoutParams)
        }
    }

    /**
     * With isFirst the intent filters are sent as they are; otherwise the current selection of
     * each group is read. The default isRefresh=false is the load-more path and keeps skip.
     */
    private fun searchFilter(isFirst: Boolean = false, isRefresh: Boolean = false) {
        val filters = ArrayList<GetVideoDTO.Filter>()
        if (isFirst) this.filters?.let { filters.addAll(it) }
        if (!isFirst) {
            for (i in 0 until llFilterContainer.childCount) {
                // The casts hold because initRecyclerHeader is the only code that adds children
                // here, each a RecyclerView with a FilterMenuAdapter.
                val recycler = llFilterContainer.getChildAt(i) as RecyclerView
                val adapter = recycler.adapter as FilterMenuAdapter
                val filter = GetVideoDTO.Filter()
                val selectFilters = adapter.data.filter { item ->
                    item.isSelect
                }
                // Example: a typed group whose header (empty value) is selected is skipped by
                // continue, while picking its option with value "x" yields Filter(type,
                // pvalue="x"). An unfix selection is copied even when its value is empty. If
                // nothing is selected, an empty Filter is still added.
                if (selectFilters.isNotEmpty()) {
                    val selectFilter = selectFilters.first()
                    if (selectFilter.unfix) {
                        filter.type = selectFilter.type
                        filter.pvalue = selectFilter.value
                    } else {
                        if (!selectFilter.value.isEmpty()) {
                            filter.type = selectFilter.type
                            filter.pvalue = selectFilter.value
                        } else {
                            continue
                        }
                    }
                }
                filters.add(filter)
            }
        }
        if (isRefresh) {
            skip = 0
        }
        // LinkedHashMap keeps the JSON keys in insertion order, e.g.
        // {"t":"c","start":0,"num":12,"filters":[...]} for a first page.
        val queryMap = LinkedHashMap<String, Any>()
        queryMap["t"] = videoType
        queryMap["start"] = skip
        queryMap["num"] = rows
        queryMap["filters"] = filters
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(queryMap))
        mPresenter.getVideos(requestBody)
    }

    private fun getSearchFilter() {
        val configJson = JsonReaderUtils.getInstance().stringForKeys("fg", "search_filters")
        val videoConfigEntity = Gson().fromJson(configJson, VideoConfigEntity.SearchFilters::class.java)
        // Two passes build the groups. First, the unfix filters of each config item form one group
        // led by a pre-selected "综合排序" entry. Then each fixed filter becomes its own group.
        // Because of this order, unfix groups come before fixed ones in the header.
        val data = if (videoType == VALUE_LONG_MOVIE) videoConfigEntity.c else videoConfigEntity.d
        data.forEach { item ->
            val menuEntities = ArrayList<FilterMenuEntity>()
            item.filters.forEach {
                if (it.unfix) {
                    // Every unfix entry gets value "1", which searchFilter sends as pvalue when it
                    // is selected.
                    menuEntities.add(FilterMenuEntity("1", it.name, it.unfix, it.type, false))
                }
            }
            // An item with no unfix filters adds no group.
            if (menuEntities.size > 0) {
                menuEntities.add(0, FilterMenuEntity(name = "综合排序", isSelect = true))
                val groupEntity = FilterGroupEntity("", menuEntities)
                mData.add(groupEntity)
            }
        }
        data.forEach { item ->
            item.filters.forEach {
                if (!it.unfix) {
                    val menuEntities = ArrayList<FilterMenuEntity>()
                    // The header entry has an empty value and starts selected, so by default this
                    // group adds no filter to the request.
                    val menuEntity = FilterMenuEntity("", it.name, false, it.type, true)
                    it.bvalues.forEach { type ->
                        menuEntities.add(FilterMenuEntity(type.value, type.text, false, it.type, false))
                    }
                    // A fixed filter with no bvalues adds no group.
                    if (menuEntities.size > 0) {
                        menuEntities.add(0, menuEntity)
                        // Only fixed groups carry a type; unfix groups use "", so the
                        // pre-selection below can only match them through an intent filter with an
                        // empty type.
                        val groupEntity = FilterGroupEntity(it.type, menuEntities)
                        mData.add(groupEntity)
                    }
                }
            }
        }

        // For each intent filter, the group with the same type selects the entry equal to pvalue,
        // or to the first of pvalues when pvalue is null, and deselects the rest. With no match,
        // the default header selection stays.
        filters?.forEach { filter ->
            mData.forEach {
                if (it.type == filter.type) {
                    if (filter.pvalue == null) {
                        it.menus.forEach { pvalue ->
                            if (filter.pvalues.isNotEmpty() && pvalue.value == filter.pvalues.first()) {
                                it.menus.forEach { item ->
                                    item.isSelect = false
                                }
                                pvalue.isSelect = true
                            }
                        }
                    } else {
                        it.menus.forEach { pvalue ->
                            if (filter.pvalue == pvalue.value) {
                                it.menus.forEach { item ->
                                    item.isSelect = false
                                }
                                pvalue.isSelect = true
                            }
                        }
                    }
                }
            }
        }
    }

    fun initSmartRefreshLayout() {
        // Only load-more is enabled; a refresh comes from menu taps instead.
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The offset advances before the request, e.g. 0 to 12, and onError undoes it if
                // the request fails.
                skip += rows
                searchFilter()
            }
        })
    }

    private fun initRecycler() {
        if (videoType == VALUE_LONG_MOVIE) {
            // Both branches use the same item layout and a two-column grid; the adapter also gets
            // videoType.
            mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, videoType)
            rvFilter.layoutManager = GridLayoutManager(this, 2)
        } else {
            mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, videoType)
            rvFilter.layoutManager = GridLayoutManager(this, 2)
        }
        rvFilter.setHasFixedSize(true)
        rvFilter.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            startActivity<VideoDisplayActivity>(VIDEO_ID to mAdapter.data[i].id.toLong(), VIDEO_TYPE to videoType)
        }
        mAdapter.setEmptyView(R.layout.item_empty_layout, rvFilter)
    }

    override fun showLoading() {
        // Shows the full loading indicator only for first-page requests; later pages rely on the
        // load-more footer.
        if (skip == 0)
            super.showLoading()
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        if (result.isPresent) {
            val bean = result.get()
            // Example: 7 rows when rows is 12 marks the end, while 12 rows allows another
            // load-more.
            if (bean.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            if (skip == 0) {
                // A first page clears the no-more flag, replaces the list and scrolls back to the
                // top; later pages are appended.
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(bean.rows)
                rvFilter.smoothScrollToPosition(0)
            } else {
                mAdapter.addData(bean.rows)
            }
        }
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }
    /**
     * Filled in onResume from the "channels" config, keyed by channel name and by channel name
     * plus "WELCOME".
     */
    val hashLoadsMap: HashMap<String, channelBean> = HashMap<String, channelBean>()
    val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap<String, adversModule>()
    /**
     * Time of the last onStop, used by onResume to measure how long the activity stayed stopped.
     */
    private var splashTime = 0L
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun onResume() {
        super.onResume()
        if(!isCurrentRunningForeground){
            // Runs only after more than 5000 ms since onStop, and only when
            // isCurrentRunningForeground is false.
            if(System.currentTimeMillis()-splashTime>5000){
                val gson = Gson()
                val channelListString = JsonReaderUtils.getInstance().stringForKey("channels")
                // Skips parsing when the stored channel list is empty or the literal "[]".
                if (!TextUtils.isEmpty(channelListString) && channelListString != "[]") {
                    //读取渠道及其欢迎页广告配置
                    var channelList = gson?.fromJson<List<channelBean>>(channelListString, FilterActivityOnResumeRetListClosure().type)
                    if (channelList != null && channelList.isNotEmpty()) {
                        channelList.forEach {
                            // SDK4 is always considered; SDK5 only when App.isDDSDK is set.
                            if (it.name.equals("SDK4")) {
                                hashLoadsMap["SDK4"] = it
                                if (it?.advers != null && it.advers.size > 0) {
                                    it?.advers?.forEach { adversModule ->
                                        if (adversModule.adkey.equals("WELCOME")) {
                                            hashLoadsBannerMap["SDK4WELCOME"] = adversModule
                                        }
                                    }
                                }
                            }

                            if (it.name.equals("SDK5") && App.isDDSDK) {
                                hashLoadsMap["SDK5"] = it
                                if (it?.advers != null && it.advers.size > 0) {
                                    it?.advers?.forEach { adversModule ->
                                        if (adversModule.adkey.equals("WELCOME")) {
                                            hashLoadsBannerMap["SDK5WELCOME"] = adversModule
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The maps are never cleared, so once a welcome entry is stored, each later
                // qualifying resume opens the splash again. The flag is set first so further
                // resumes skip this block while it stays true.
                if(hashLoadsBannerMap["SDK4WELCOME"]!=null||hashLoadsBannerMap["SDK5WELCOME"]!=null){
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
    override fun onError(text: String) {
        super.onError(text)
        // Ends the load-more footer as failed and steps the offset back, e.g. from 24 to 12, so
        // the next load-more asks for the same page again.
        smart_refresh_layout.finishLoadMore(false)
        if (skip > 0) skip -= rows
    }
}
