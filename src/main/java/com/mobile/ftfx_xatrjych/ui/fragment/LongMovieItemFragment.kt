/*
 * Builds a tab page from a JSON description passed in the fragment arguments: an image carousel, a
 * one-item ad carousel and two grids of videos, each grid filled by a JSON POST request. initView
 * parses that JSON, walks its components and applies each component's styles, or the default style
 * from the "videocfg" config, to the matching carousel or grid adapter. getData and getData2 read
 * componentXData and componentXData2, which only initView fills; before that they are empty
 * ComponentXData objects. lazyLoad sends both requests. The first grid's result is handled in
 * onGetVideosResult, and the second grid's result reaches onGetVideosResult2 through a subscriber
 * in getData2. Scrolling the outer scroll view to its bottom asks for more of the second grid
 * only.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.bgabanner.BGABanner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ChildComponent
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.fragment_long_movie_item.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.codehaus.jackson.map.ObjectMapper
import org.jetbrains.anko.startActivity

class LongMovieItemFragment : BaseLazyMvpFragment<VideoPresenter>(), VideoView, OnRefreshLoadMoreListener {

    /**
     * Raw JSON read from the arguments under TAB_ITEM_JSON. When it is empty, initView hides the
     * scroll view and returns before any component is applied.
     */
    private var tabItemJson: String = ""
    /**
     * Assigned only when tabItemJson is non-empty, so reading it after initView's early return
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var tabItemData: ChildComponent
    private lateinit var tabItemComponents: List<ComponentX>
    /**
     * Request parameters for the "video_list" grid. initView replaces this object, and getData
     * copies its fields into the request body.
     */
    private var componentXData: ComponentXData = ComponentXData()
    /**
     * Styles for the first grid. A null value taken from the component is replaced by the config's
     * defaultStyle when that default exists.
     */
    private var stylesX: DefaultStyle? = DefaultStyle()
    private var stylesX2: DefaultStyle? = DefaultStyle()
    /**
     * Request parameters for the "video_drag_list" grid, read by getData2.
     */
    private var componentXData2: ComponentXData = ComponentXData()
    private lateinit var recyclerViewHeader: View
    private lateinit var mAdapter: LongMovieItemAdapter
    private lateinit var mAdapter2: LongMovieItemAdapter
    /**
     * Set only when a "banner" component is present. titlesList holds each item's title in the
     * same order, because BGABanner.setData pairs models and titles by index.
     */
    private lateinit var bannerList: List<Item>
    private lateinit var titlesList: List<String>

    /**
     * Expected page size for the first grid, used to detect the last page. When cells and rows are
     * both non-zero it is cells times rows: 3 cells and 4 rows give 12, and a reply with fewer
     * than 12 rows ends loading.
     */
    private var rows1 = 10
    private var rows2 = 10

    /**
     * Column count for the first grid's GridLayoutManager, also given to the adapter as gridHang.
     * It stays 1 when the style's cells is 0.
     */
    private var gridHang1 = 1
    private var gridHang2 = 1
    /**
     * Read from the "videocfg" map in initView. Its defaultStyle stands in for any grid component
     * whose styles are null.
     */
    private var convertValue: VideoConfigEntityV2? =VideoConfigEntityV2()

    override fun setContentView(): Int {
        return R.layout.fragment_long_movie_item
    }

    /**
     * Builds the injection graph for this fragment, then registers the fragment as the presenter's
     * view so the presenter's callbacks land in the VideoView methods below.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build()
            .inject(this)
        mPresenter.mView = this
    }

    /**
     * Steps run in order: config, status views, arguments, carousel and grid setup, then the
     * component loop. The loop writes into mAdapter and mAdapter2, so initRecycler must run before
     * it.
     */
    override fun initView() {
        convertValue = ObjectMapper().convertValue<VideoConfigEntityV2>(JsonReaderUtils.getInstance().mapForKey("videocfg"),
            VideoConfigEntityV2::class.java)

        // Pull-to-refresh is turned off on both grids. More data comes only from the scroll
        // listener set in initRecycler.
        multipleStatusView1.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
        multipleStatusView2.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
        recyclerViewHeader = LayoutInflater.from(activity).inflate(R.layout.view_home_list_head, null)
        // A missing arguments bundle throws NullPointerException. A bundle without the key yields
        // "" and takes the early-return path below.
        tabItemJson = arguments?.getString(TAB_ITEM_JSON, "") ?: throw NullPointerException()
        scrollView.visibility = View.VISIBLE
        // The carousels and grids are set up before the emptiness check, so they exist even when
        // the page is then hidden.
        initBanner()
        initAd()
        initRecycler()
        // With no tab JSON, componentXData and componentXData2 keep their empty defaults, and
        // those defaults are what later requests send.
        if (TextUtils.isEmpty(tabItemJson)) {
            scrollView.visibility = View.GONE
            return
        }
        tabItemData = Gson().fromJson(tabItemJson, ChildComponent::class.java)
        tabItemComponents = tabItemData.components

        // Each component is routed by its type string. Unknown types are ignored, and a second
        // component of the same type overwrites what the first one set.
        tabItemComponents.forEach {
            when (it.type) {
                "banner" -> {
                    bannerList = it.items
                    titlesList = bannerList.map { it.title }
                    // The styles!! calls throw when a non-empty banner component has no styles.
                    // swiper turns autoplay on or off, and ratio sets the carousel's aspect ratio.
                    if (bannerList.size > 0) {
                        mBanner.visibility = View.VISIBLE
                        mBanner.setAutoPlayAble(it.styles!!.swiper)
                        mBanner.setData(bannerList, titlesList)
                        mBanner.setAspectRatio(it.styles!!.ratio)
                    } else {
                        mBanner.visibility = View.GONE
                    }
                }
                "ad" -> {
                    // The ad component itself is the single model of the ad carousel, so its own
                    // photo, title and click target form the only page.
                    var adList = listOf(it)
                    var adTitles = adList.map { it.title }
                    if (adList.size > 0) {
                        mAdBanner.visibility = View.VISIBLE
                        mAdBanner.setAutoPlayAble(it.styles!!.swiper)
                        mAdBanner.setData(adList, adTitles)
                        mAdBanner.setAspectRatio(it.styles!!.ratio)
                    } else {
                        mAdBanner.visibility = View.GONE
                    }
                }
                "video_drag_list" -> {
                    // A drag-list component without datas throws, because getData2 needs these
                    // parameters.
                    componentXData2 = it.datas ?: throw NullPointerException()
                    tvPanelName2.text = it.title
                    stylesX2 = it.styles
                    // Falls back to the config's default style only when the config and its
                    // defaultStyle are both non-null. Otherwise stylesX2 stays null and the block
                    // below is skipped.
                    if(stylesX2 == null){
                        if(convertValue != null
                                && convertValue?.defaultStyle != null){
                            stylesX2 = convertValue?.defaultStyle?:throw NullPointerException()
                        }
                    }
                    if (stylesX2 != null) {
                        // A cells value of 0 keeps the previous column count, which starts at 1.
                        if (stylesX2?.cells != 0) {
                            gridHang2 = stylesX2?.cells ?: throw NullPointerException()
                        }
                        // The page size is taken only when both values are non-zero. For example,
                        // 2 cells and 5 rows give rows2 = 10; otherwise the default of 10 stays.
                        if (stylesX2?.rows != 0 && stylesX2?.cells != 0) {
                            rows2 = (stylesX2?.cells ?: throw NullPointerException()) *
                                    (stylesX2?.rows ?: throw NullPointerException())
                        }
                        // Width and height reach the adapter only when positive; otherwise the
                        // adapter keeps its own sizing.
                        if ((stylesX2?.w ?: throw NullPointerException()) > 0) {
                            mAdapter2.setWdith(stylesX2?.w ?: throw NullPointerException())
                        }
                        if ((stylesX2?.h ?: throw NullPointerException()) > 0) {
                            mAdapter2.setHeight(stylesX2?.h ?: throw NullPointerException())
                        }
                        // Ratio, column count and badge are always copied, and a null in any of
                        // them throws.
                        mAdapter2.mRatio = stylesX2?.ratio ?: throw NullPointerException()
                        mAdapter2.gridHang = gridHang2

                        // The style's more flag decides whether the "more" link for this grid is
                        // shown.
                        if ((stylesX2?.more ?: throw NullPointerException())) {
                            column_more_tv2.visibility = View.VISIBLE
                        } else {
                            column_more_tv2.visibility = View.GONE
                        }
                        mAdapter2.badge = stylesX2?.badge ?: throw NullPointerException()

                    }
                    // The column count is applied even when no style was found, in which case it
                    // is 1.
                    multipleStatusView2.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                            GridLayoutManager(context, gridHang2)

                    // `it` here is the component from the loop. Its full JSON is passed as the
                    // filter, together with its title, to MoreVideoActivity.
                    column_more_tv2.onClick {
                        requireActivity().startActivity<MoreVideoActivity>(
                                "VIDEO_TYPE" to "c"
                                , "FILTER_JSON" to Gson().toJson(it)
                                , "TITLE_NAME" to it.title)
                    }
                }
                "video_list" -> {
                    // Same handling as the drag list, for the first grid. A missing datas throws.
                    componentXData = it.datas ?: throw NullPointerException()
                    stylesX = it.styles
                    if(stylesX == null){
                        if(convertValue != null
                            && convertValue?.defaultStyle != null){
                            stylesX = convertValue?.defaultStyle?:throw NullPointerException()
                        }
                    }
                    if (stylesX != null) {
                        if (stylesX?.cells != 0) {
                            gridHang1 = stylesX?.cells ?: throw NullPointerException()
                        }
                        // For example, 4 cells and 3 rows set rows1 to 12, which onGetVideosResult
                        // compares against the returned row count.
                        if (stylesX?.cells != 0 && stylesX?.rows != 0) {
                            rows1 = (stylesX?.cells ?: throw NullPointerException()) *
                                    (stylesX?.rows ?: throw NullPointerException())
                        }
                        if ((stylesX?.w ?: throw NullPointerException()) > 0) {
                            mAdapter.setWdith(stylesX?.w ?: throw NullPointerException())
                        }
                        if ((stylesX?.h ?: throw NullPointerException()) > 0) {
                            mAdapter.setHeight(stylesX?.h ?: throw NullPointerException())
                        }
                        mAdapter.mRatio = stylesX?.ratio ?: throw NullPointerException()
                        if((stylesX?.more ?: throw NullPointerException())){
                            column_more_tv.visibility = View.VISIBLE
                        }else{
                            column_more_tv.visibility = View.GONE
                        }
                        mAdapter.badge = stylesX?.badge ?: throw NullPointerException()
                    }
                    // Unlike the second grid, gridHang is set on the adapter even when no style
                    // was found, so it is 1 in that case.
                    multipleStatusView1.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                            GridLayoutManager(context, gridHang1)
                    mAdapter.gridHang = gridHang1
                    tvPanelName1.text = it.title
                    // Opens the "more" screen with this component's JSON and title, the same way
                    // as the second grid.
                    column_more_tv.onClick {
                        requireActivity().startActivity<MoreVideoActivity>(
                                "VIDEO_TYPE" to "c"
                                , "FILTER_JSON" to Gson().toJson(it)
                                , "TITLE_NAME" to it.title)
                    }
                }
            }
        }
    }

    /**
     * Resets the second grid's page counter and requests it again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        skip2 = 0
        getData2()
    }

    /**
     * Advances the second grid's page counter and requests again. onGetVideosResult2 then replaces
     * the counter with the page number the response reports.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        skip2++
        getData2()
    }

    /**
     * Gives each grid its own adapter and wires clicks, preloading, empty/content switching and
     * paging on scroll.
     */
    private fun initRecycler() {
        mAdapter = LongMovieItemAdapter(R.layout.item_long_movie_child_layout)
        mAdapter2 = LongMovieItemAdapter(R.layout.item_long_movie_child_layout)
        multipleStatusView1.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        multipleStatusView2.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter2
        // Fixed size, and nested scrolling turned off, let both grids scroll as part of the outer
        // NestedScrollView instead of on their own.
        multipleStatusView1.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        multipleStatusView1.findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        multipleStatusView2.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        multipleStatusView2.findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // Reaching the bottom of the scroll view loads the next page of the second list
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val childView: View = v.getChildAt(0)
            val childHeight: Int = childView.measuredHeight
            // The two values are equal only at the exact bottom. For example, with 3000 px of
            // content in an 1800 px view, this fires at scrollY 1200. Each time it fires, another
            // page of the second grid is requested.
            if (scrollY == childHeight - v.measuredHeight) {
                onLoadMore(multipleStatusView2.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout))
            }
        })


        // Opens the player with the id of the tapped row. The cast treats every row as a
        // VideoBean.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            requireActivity().startActivity<VideoDisplayActivity>(
                "VIDEO_TYPE" to "c"
                , "VIDEO_ID" to ((mAdapter as BaseQuickAdapter<VideoBean, BaseViewHolder>).data[position] as VideoBean).id.toLong()
            )
        }
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            requireActivity().startActivity<VideoDisplayActivity>(
                "VIDEO_TYPE" to "c"
                , "VIDEO_ID" to ((mAdapter2 as BaseQuickAdapter<VideoBean, BaseViewHolder>).data[position] as VideoBean).id.toLong()
            )
        }
        // Sets the adapter's preload threshold to 10 items on both grids.
        mAdapter.setPreLoadNumber(10)
        mAdapter2.setPreLoadNumber(10)
        // When the adapter reports a full data change, the status view switches to empty for a
        // list with no rows and to the content view otherwise.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mAdapter.data.isEmpty()) {
                    multipleStatusView1.showEmpty()
                } else {
                    multipleStatusView1.showContent()
                }
            }
        })
        mAdapter2.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mAdapter2.data.isEmpty()) {
                    multipleStatusView2.showEmpty()
                } else {
                    multipleStatusView2.showContent()
                }
            }
        })
    }

    companion object {
        const val TAB_ITEM_JSON = "TAB_ITEM_JSON"
        /**
         * The JSON goes into the arguments bundle rather than a field, so the fragment can read it
         * back in initView after Android recreates it.
         */
        fun onNewInstance(json: String): LongMovieItemFragment {
            val fragment = LongMovieItemFragment()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, json)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Passes errors on to the base class unchanged.
     */
    override fun onError(text: String) {
        super.onError(text)
    }

    override fun hideLoading() {

    }

    /**
     * Shows the loading state on both grids, then sends both requests. The safe calls skip the
     * status views when they are not available.
     */
    override fun lazyLoad() {
        multipleStatusView1?.showLoading()
        getData()
        multipleStatusView2?.showLoading()
        getData2()
    }

    /**
     * onGetVideosResult replaces the first grid's data while this is 0 and appends otherwise.
     */
    private var skip1 = 0
    /**
     * Page counter for the second grid. It is set by onRefresh, onLoadMore and each response.
     */
    private var skip2 = 0

    /**
     * Copies each query field of componentXData into a map sent as JSON. A null type is sent as
     * "", and level is left out when it is 0.
     */
    private fun getData() {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.put("area", componentXData.area)
        map.put("by", componentXData.by)
        map.put("ext_type", componentXData.ext_type)
        map.put("hits_condition", componentXData.hits_condition)
        map.put("hits_type", componentXData.hits_type)
        map.put("hits_value", componentXData.hits_value)
        map.put("ids", componentXData.ids)
        map.put("lang", componentXData.lang)
        map.put("type", componentXData.type ?: "")
        map.put("start", componentXData.start)
        map.put("num", componentXData.num)
        map.put("order", componentXData.order)
        map.put("lang", componentXData.lang)
        map.put("paging", componentXData.paging)
        map.put("rel", componentXData.rel)
        map.put("state", componentXData.state)
        map.put("tag", componentXData.tag)
        map.put("time", componentXData.time)
        map.put("timeadd", componentXData.timeadd)
        map.put("version", componentXData.version)
        map.put("year", componentXData.year)
        map.put("key", componentXData.key)
        map.put("mid", componentXData.mid)
        if (componentXData.level != 0) {
            map.put("level", componentXData.level)
        }
        // The body is UTF-8 JSON. The presenter sends it, and the reply is expected in
        // onGetVideosResult.
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8")
            , Gson().toJson(map)
        )
        mPresenter.getVideos(body)
    }

    /**
     * Same field mapping as getData, but taken from componentXData2, with the reply handled by the
     * subscriber below.
     */
    private fun getData2() {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.put("area", componentXData2.area)
        map.put("by", componentXData2.by)
        map.put("ext_type", componentXData2.ext_type)
        map.put("hits_condition", componentXData2.hits_condition)
        map.put("hits_type", componentXData2.hits_type)
        map.put("hits_value", componentXData2.hits_value)
        map.put("ids", componentXData2.ids)
        map.put("lang", componentXData2.lang)
        map.put("type", componentXData2.type ?: "")
        map.put("start", componentXData2.start)
        map.put("num", componentXData2.num)
        map.put("order", componentXData2.order)
        map.put("lang", componentXData2.lang)
        map.put("paging", componentXData2.paging)
        map.put("rel", componentXData2.rel)
        map.put("state", componentXData2.state)
        map.put("tag", componentXData2.tag)
        map.put("time", componentXData2.time)
        map.put("timeadd", componentXData2.timeadd)
        map.put("version", componentXData2.version)
        map.put("year", componentXData2.year)
        map.put("key", componentXData2.key)
        map.put("mid", componentXData2.mid)
        if (componentXData2.level != 0) {
            map.put("level", componentXData2.level)
        }
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8")
            , Gson().toJson(map)
        )
        // The subscriber is built with this fragment and forwards each successful reply to
        // onGetVideosResult2.
        mPresenter.getVideos2(body, object : BaseSubscriber<NullableResult<VideoListBean>>(this) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                onGetVideosResult2(t)
            }
        })
    }

    override fun noNetwork() {
    }

    /**
     * Stops the refresh indicator, then shows the empty view when there is no result. Otherwise a
     * reply shorter than rows1 ends paging: with rows1 12, a reply of 8 rows calls
     * finishLoadMoreWithNoMoreData.
     */
    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        multipleStatusView1.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        if (!result.isPresent())
            multipleStatusView1.showEmpty()
        else {
            val mBean = result.get()
            if (mBean.rows.size < rows1) {
                multipleStatusView1.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMoreWithNoMoreData()
            } else {
                multipleStatusView1.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
            }
            // The first page replaces the list and clears the no-more-data state; later pages
            // append.
            if (skip1 == 0) {
                multipleStatusView1.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setNoMoreData(false)

                mAdapter.setNewData(mBean.rows)
            } else {
                mAdapter.addData(mBean.rows)
            }
        }
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    /**
     * Same handling for the second grid, compared against rows2.
     */
    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {
        multipleStatusView2.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        if (!result.isPresent())
            multipleStatusView2.showEmpty()
        else {
            val mBean = result.get()
            if (mBean.rows.size < rows2) {
                multipleStatusView2.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMoreWithNoMoreData()
            } else {
                multipleStatusView2.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
            }
            // The page number from the response decides below whether the rows replace the list
            // (page 0) or are appended.
            skip2 = mBean.page
            if (skip2 == 0) {
                multipleStatusView2.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setNoMoreData(false)

                mAdapter2.setNewData(mBean.rows)
            } else {
                mAdapter2.addData(mBean.rows)
            }
        }
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }

    override fun showLoading() {
    }

    //初始化轮播图
    private fun initBanner() {

        // Loads each banner item's photo with Glide, using no_banner as the placeholder, and skips
        // loading once the fragment has no context.
        mBanner.setAdapter(BGABanner.Adapter<ImageView, Item> { banner, itemView, model, position ->
            context?.let {
                GlideUtils.loadImage(
                    it,
                    model?.photo, itemView, R.drawable.no_banner
                )
            }
        })

        mBanner.setDelegate(object : BGABanner.Delegate<ImageView, Item> {
            override fun onBannerItemClick(
                banner: BGABanner, itemView: ImageView?, model: Item?, position: Int
            ) {
                if (model != null) {
                    // The string templates turn a null action, url or page id into the text "null"
                    // before it is passed to jump.
                    context?.jump("${model.action}", "${model.url}", "${model.target_page_id}")
                }
            }
        })
    }

    /**
     * Sets up the ad carousel, whose models are whole components rather than banner items.
     */
    private fun initAd() {

        mAdBanner.setAdapter(BGABanner.Adapter<ImageView, ComponentX> { banner, itemView, model, position ->
            context?.let {
                GlideUtils.loadImage(
                    it,
                    model?.photo, itemView, R.drawable.no_banner
                )
            }
        })

        mAdBanner.setDelegate(object : BGABanner.Delegate<ImageView, ComponentX> {
            override fun onBannerItemClick(
                banner: BGABanner, itemView: ImageView?, model: ComponentX?, position: Int
            ) {
                if (model != null) {
                    // toString() on a null value gives "null", so jump always receives three
                    // strings.
                    context?.jump(model.action.toString(), model.url.toString(), model.target_page_id.toString())
                }
            }
        })
    }
}
