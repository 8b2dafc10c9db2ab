/*
 * Binds each ComponentX of a channel page into one shared row layout that holds search, banner,
 * ad, video grid and drag-list sections, and shows only the section that matches the component's
 * type. For the two video types it builds a fresh inner grid adapter, turns the component's query
 * data into a JSON request body, and asks the VideoPresenter for videos; the response fills that
 * inner adapter. Banner and ad rows load images into a BGABanner and send taps through jump. The
 * fields mAdapter and mAdapter2 always hold the inner adapter of the most recently bound row of
 * each kind. setOnLoadMoreListener appends pages to mAdapter2, so a drag-list row must have been
 * bound before it is called.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.classic.common.MultipleStatusView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.recyclerView.SimpleAdapterFactory
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class LongMovieItemAdapter2(
    layoutResId: Int,
    mPresenter: VideoPresenter, mView: BaseView
) : BaseQuickAdapter<ComponentX, BaseViewHolder>(
    layoutResId
) {
    /**
     * Replaced with a new adapter each time a "video_list" row is bound; as a lateinit field,
     * reading it before the first such bind throws UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter: VideoListAdapter
    /**
     * Replaced each time a "video_drag_list" row is bound; setOnLoadMoreListener appends to
     * whichever adapter was set last.
     */
    internal lateinit var mAdapter2: DragVideoListAdapter
    private var mWdith = 0
    private var mHeight = 0
    private var mRatio = 0f
    private lateinit var simpleAdapterFactory: SimpleAdapterFactory<VideoListBean>
    private var badge: List<Badge> = listOf()
    private var currentData = ComponentXData()
    private lateinit var presenter: VideoPresenter
    private lateinit var view: BaseView

    /**
     * The constructor parameters are plain parameters, not properties, so they are copied here for
     * the request code in getData1 and getData2.
     */
    init {
        presenter = mPresenter
        view = mView
    }

    override fun convert(helper: BaseViewHolder, item: ComponentX) {

        // Runs first because BaseQuickAdapter reuses item views; the view may still show the
        // section of a different type from an earlier bind.
        showTypeModel(item.type, helper.itemView)

        when (item.type) {

            /**      各种频道样式展示           **/
            "video_list" -> {
                // Must run before getData1, which reads mAdapter to decide where the response
                // goes.
                initRecycler(helper.itemView, item.styles)
                helper.itemView.findViewById<TextView>(R.id.video_list_panel_name_tv).text = item.title
                // datas must be non-null for this row type; the !! throws a NullPointerException
                // otherwise.
                getData1(item.datas!!)

                if (item.styles.more) {
                    helper.itemView.findViewById<TextView>(R.id.video_list_column_more_tv).visibility = View.VISIBLE
                    // The listener captures this row's item, so the whole component is serialized
                    // to JSON and passed as the filter for MoreVideoActivity.
                    onClick(helper.itemView.findViewById<TextView>(R.id.video_list_column_more_tv)) {
                        mContext.startActivity<MoreVideoActivity>(
                            "VIDEO_TYPE" to "c",
                            "FILTER_JSON" to Gson().toJson(item),
                            "TITLE_NAME" to item.title
                        )
                    }
                } else {
                    // Explicitly hidden because a reused view may still show the link from an
                    // earlier row that had more enabled.
                    helper.itemView.findViewById<TextView>(R.id.video_list_column_more_tv).visibility = View.GONE
                }
            }


            /**      各种轮播样式展示           **/
            "banner" -> {
                // Sets the adapter and delegate again on every bind, so the banner always renders
                // Item models with this adapter's image and click handling.
                initBanner(helper.itemView)
                // The titles become the banner's tip texts and are matched by position with
                // item.items.
                val banner = item.items.map { it.title }
                // A component with no items hides the banner instead of showing an empty carousel.
                if (item.items.size > 0) {
                    helper.itemView.findViewById<BGABanner>(R.id.mBanner).visibility = View.VISIBLE
                    helper.itemView.findViewById<BGABanner>(R.id.mBanner).setAutoPlayAble(item.styles.swiper)
                    // With a single page the indicator dots are hidden.
                    helper.itemView.findViewById<BGABanner>(R.id.mBanner).setIsNeedShowIndicatorOnOnlyOnePage(false)
                    helper.itemView.findViewById<BGABanner>(R.id.mBanner).setData(item.items, banner)
                    helper.itemView.findViewById<BGABanner>(R.id.mBanner).setAspectRatio(item.styles.ratio)
                } else {
                    helper.itemView.findViewById<BGABanner>(R.id.mBanner).visibility = View.GONE
                }

            }
            /**      搜索框样式展示           **/
            "search" -> {

            }

            /**      广告轮播样式展示           **/
            "ad" -> {
                initAd(helper.itemView)
                // The ad banner's only page is the component itself, with its title as the tip, so
                // initAd reads photo and link fields from the ComponentX directly.
                val banner = listOf(item).map { it.title }
                if (banner.size > 0) {
                    helper.itemView.findViewById<BGABanner>(R.id.mAdBanner).visibility = View.VISIBLE
                    helper.itemView.findViewById<BGABanner>(R.id.mAdBanner).setAutoPlayAble(item.styles.swiper)
                    helper.itemView.findViewById<BGABanner>(R.id.mAdBanner).setIsNeedShowIndicatorOnOnlyOnePage(false)
                    helper.itemView.findViewById<BGABanner>(R.id.mAdBanner).setData(listOf(item), banner)
                    helper.itemView.findViewById<BGABanner>(R.id.mAdBanner).setAspectRatio(item.styles.ratio)
                } else {
                    helper.itemView.findViewById<BGABanner>(R.id.mAdBanner).visibility = View.GONE
                }

            }


            "video_drag_list" -> {
                // Same order as the video_list branch: initRecycler2 sets mAdapter2 before
                // getData2 reads it.
                initRecycler2(helper.itemView, item.styles)
                helper.itemView.findViewById<TextView>(R.id.drag_list_panel_name_tv).text = item.title
                getData2(item.datas!!)

                if (item.styles.more) {
                    helper.itemView.findViewById<TextView>(R.id.drag_list_column_more_tv).visibility = View.VISIBLE
                    onClick(helper.itemView.findViewById<TextView>(R.id.drag_list_column_more_tv)) {
                        mContext.startActivity<MoreVideoActivity>(
                            "VIDEO_TYPE" to "c",
                            "FILTER_JSON" to Gson().toJson(item),
                            "TITLE_NAME" to item.title
                        )
                    }
                } else {
                    helper.itemView.findViewById<TextView>(R.id.drag_list_column_more_tv).visibility = View.GONE
                }
            }


        }
    }

    /**
     * Builds a new VideoListAdapter for this row, attaches it to the RecyclerView inside
     * video_list_rv, and makes the tapped video open VideoDisplayActivity. An observer switches
     * the status view between its empty and content states.
     */
    private fun initRecycler(itemView: View, styles: DefaultStyle) {
        mAdapter = VideoListAdapter(R.layout.item_long_movie_child_layout, styles)
        // A local copy is taken so that the click and observer callbacks keep using this row's
        // adapter even after mAdapter is replaced by a later bind.
        val listAdapter = mAdapter
        itemView.findViewById<MultipleStatusView>(R.id.video_list_rv)
            .findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        itemView.findViewById<MultipleStatusView>(R.id.video_list_rv)
            .findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(mContext, if (styles.cells != 0) styles.cells else 1)
        // Pull-to-refresh and load-more are both turned off, so the inner list shows only the one
        // page that getData1 fetches.
        itemView.findViewById<MultipleStatusView>(R.id.video_list_rv)
            .findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
        itemView.findViewById<MultipleStatusView>(R.id.video_list_rv)
            .findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(false)
        itemView.findViewById<MultipleStatusView>(R.id.video_list_rv)
            .findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // Nested scrolling is off so that scroll gestures are handled by the outer list instead of
        // the inner grid.
        itemView.findViewById<MultipleStatusView>(R.id.video_list_rv)
            .findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                mContext.startActivity<VideoDisplayActivity>(
                    "VIDEO_TYPE" to "c",
                    "VIDEO_ID" to listAdapter.data[position].id.toLong()
                )
            }

        mAdapter.setPreLoadNumber(10)
        mAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // setNewData refreshes the whole data set, which lands here; an empty rows list shows
            // the empty state, anything else shows the content.
            override fun onChanged() {
                super.onChanged()
                if (listAdapter.data.isEmpty()) {
                    itemView.findViewById<MultipleStatusView>(R.id.video_list_rv).showEmpty()
                } else
                    itemView.findViewById<MultipleStatusView>(R.id.video_list_rv).showContent()
            }
        })
    }

    /**
     * Does the same setup as initRecycler for drag_list_rv with a DragVideoListAdapter, without
     * the fixed-size, nested-scrolling and preload settings. It also rebuilds simpleAdapterFactory
     * for this adapter and item view.
     */
    private fun initRecycler2(itemView: View, styles: DefaultStyle) {
        mAdapter2 = DragVideoListAdapter(R.layout.item_long_movie_child_layout, styles)
        // Captured for the same reason as listAdapter in initRecycler: the callbacks must stay
        // bound to this row's adapter.
        val dragAdapter = mAdapter2
        simpleAdapterFactory = SimpleAdapterFactory.create(LongMovieItemAdapter2InitRecycler2Closure(this, itemView))
        itemView.findViewById<MultipleStatusView>(R.id.drag_list_rv)
            .findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter2
        itemView.findViewById<MultipleStatusView>(R.id.drag_list_rv)
            .findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(mContext, if (styles.cells != 0) styles.cells else 1)
        itemView.findViewById<MultipleStatusView>(R.id.drag_list_rv)
            .findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
        itemView.findViewById<MultipleStatusView>(R.id.drag_list_rv)
            .findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(false)
        mAdapter2.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                mContext.startActivity<VideoDisplayActivity>(
                    "VIDEO_TYPE" to "c",
                    "VIDEO_ID" to (dragAdapter.data[position]).id.toLong()
                )
            }

        mAdapter2.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Triggered by full data-set changes such as setNewData in getData2; item insertions
            // from addData do not call onChanged.
            override fun onChanged() {
                super.onChanged()
                if (dragAdapter.data.isEmpty()) {
                    itemView.findViewById<MultipleStatusView>(R.id.drag_list_rv).showEmpty()
                } else
                    itemView.findViewById<MultipleStatusView>(R.id.drag_list_rv).showContent()
            }
        })
    }

    /**
     * For each of the five known types, exactly one section is made VISIBLE and the other four
     * GONE. Any other type changes nothing, so the view keeps the visibility it had from its
     * previous bind.
     */
    private fun showTypeModel(type: String, itemView: View) {
        when (type) {
            "video_list" -> {
                itemView.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE
            }
            "banner" -> {
                itemView.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.banner_model).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE
            }
            "search" -> {
                itemView.findViewById<LinearLayout>(R.id.search_model).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE
            }

            "ad" -> {
                itemView.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ad_model).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE
            }
            "video_drag_list" -> {
                itemView.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.VISIBLE
            }
        }
    }


    /**
     * Copies the component's query fields into a map, sends it as a JSON body through
     * presenter.getVideos1, and puts the returned rows into the video_list adapter.
     */
    private fun getData1(componentXData2: ComponentXData) {
        // Captured when the request starts, so the response fills the adapter of the row that
        // asked, even if mAdapter has been replaced by the time it arrives.
        val targetAdapter = mAdapter
        val map = mutableMapOf<String,Any?>()
        map["area"] = componentXData2.area
        map["by"] = componentXData2.by
        map["ext_type"] = componentXData2.ext_type
        map["hits_condition"] = componentXData2.hits_condition
        map["hits_type"] = componentXData2.hits_type
        map["hits_value"] = componentXData2.hits_value
        map["ids"] = componentXData2.ids
        map["lang"] = componentXData2.lang
        // A null type is sent as an empty string so the key is always present. Other null values
        // are left out of the JSON by Gson's default settings.
        map["type"] = componentXData2.type ?: ""
        map["start"] = componentXData2.start
        map["num"] = componentXData2.num
        map["order"] = componentXData2.order
        map["lang"] = componentXData2.lang
        map["paging"] = componentXData2.paging
        map["rel"] = componentXData2.rel
        map["state"] = componentXData2.state
        map["tag"] = componentXData2.tag
        map["time"] = componentXData2.time
        map["timeadd"] = componentXData2.timeadd
        map["version"] = componentXData2.version
        map["year"] = componentXData2.year
        map["key"] = componentXData2.key
        map["mid"] = componentXData2.mid
        // A level of 0 is left out of the body: level 0 sends no "level" key, while level 2 adds
        // "level":2.
        if (componentXData2.level != 0)
            map["level"] = componentXData2.level
        var requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map)
        )
        // Only a present result replaces the rows. An absent result leaves the list as it was, so
        // the observer does not switch to the empty state.
        val o = object : BaseSubscriber<NullableResult<VideoListBean>>(view) {

            override fun onNext(t: NullableResult<VideoListBean>) {
                if (t.isPresent) {
                    val videoListBean = t.get()
                    targetAdapter.setNewData(videoListBean.rows)
                }
            }
        }
        presenter.getVideos1(
            requestBody,
            o
        )
    }

    /**
     * Builds the same request as getData1 for the drag-list row, but it forces paging on, stores
     * the component in currentData, and calls presenter.getVideos2.
     */
    private fun getData2(componentXData2: ComponentXData) {
        // Captured at request time so the reply goes to the adapter of the row that made the
        // request.
        val targetAdapter = mAdapter2
        currentData = componentXData2
        val map = mutableMapOf<String,Any?>()
        map["area"] = componentXData2.area
        map["by"] = componentXData2.by
        map["ext_type"] = componentXData2.ext_type
        map["hits_condition"] = componentXData2.hits_condition
        map["hits_type"] = componentXData2.hits_type
        map["hits_value"] = componentXData2.hits_value
        map["ids"] = componentXData2.ids
        map["lang"] = componentXData2.lang
        map["type"] = componentXData2.type ?: ""
        map["start"] = componentXData2.start
        map["num"] = componentXData2.num
        map["order"] = componentXData2.order
        map["lang"] = componentXData2.lang
        // Always true here, whatever the component's own paging value is.
        map["paging"] = true
        map["rel"] = componentXData2.rel
        map["state"] = componentXData2.state
        map["tag"] = componentXData2.tag
        map["time"] = componentXData2.time
        map["timeadd"] = componentXData2.timeadd
        map["version"] = componentXData2.version
        map["year"] = componentXData2.year
        map["key"] = componentXData2.key
        map["mid"] = componentXData2.mid
        if (componentXData2.level != 0)
            map["level"] = componentXData2.level

        var requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map)
        )
        val o = object : BaseSubscriber<NullableResult<VideoListBean>>(view) {

            override fun onNext(t: NullableResult<VideoListBean>) {
                if (t.isPresent) {
                    val videoListBean = t.get()
                    // The first page replaces the drag list's rows; later pages are appended
                    // through setOnLoadMoreListener.
                    targetAdapter.setNewData(videoListBean.rows)
                }
            }


        }
        presenter.getVideos2(
            requestBody,
            o
        )
    }

    /**
     * Configures the ad banner, whose models are ComponentX objects: each page loads the
     * component's photo, using no_banner as the placeholder and fallback image.
     */
    private fun initAd(itemView: View) {
        itemView.findViewById<BGABanner>(R.id.mAdBanner).setAdapter(object :
            BGABanner.Adapter<ImageView, ComponentX> {
            override fun fillBannerItem(
                banner: BGABanner,
                itemView: ImageView,
                model: ComponentX?,
                position: Int
            ) {
                mContext?.let {
                    GlideUtils.loadImage(
                        it,
                        model?.photo,
                        itemView,
                        R.drawable.no_banner
                    )
                }


            }
        })
        itemView.findViewById<BGABanner>(R.id.mAdBanner).setDelegate(object :
            BGABanner.Delegate<ImageView, ComponentX> {
            override fun onBannerItemClick(
                banner: BGABanner?,
                itemView: ImageView?,
                model: ComponentX?,
                position: Int
            ) {
                // A null model ignores the tap.
                if (model != null) {
                    mContext?.apply {
                        // action, url and target_page_id are passed as strings; a null field
                        // becomes the text "null" through toString.
                        jump(model.action.toString(), model.url.toString(), model.target_page_id.toString())
                    }
                }

            }
        })
    }

    /**
     * Configures the channel banner, whose models are Item objects, in the same way as initAd: the
     * photo is loaded with the no_banner fallback, and taps go to jump.
     */
    private fun initBanner(itemView: View) {
        itemView.findViewById<BGABanner>(R.id.mBanner).setAdapter(object :
            BGABanner.Adapter<ImageView, Item> {
            override fun fillBannerItem(
                banner: BGABanner,
                itemView: ImageView,
                model: Item?,
                position: Int
            ) {
                mContext?.apply {
                    GlideUtils.loadImage(
                        this,
                        model?.photo,
                        itemView,
                        R.drawable.no_banner
                    )

                }
            }
        })
        itemView.findViewById<BGABanner>(R.id.mBanner).setDelegate(object :
            BGABanner.Delegate<ImageView, Item> {
            override fun onBannerItemClick(
                banner: BGABanner?,
                itemView: ImageView?,
                model: Item?,
                position: Int
            ) {
                if (model != null) {
                    mContext?.apply {
                        // Same routing as the ad banner: null fields arrive at jump as the text
                        // "null".
                        jump(model.action.toString(), model.url.toString(), model.target_page_id.toString())
                    }
                }

            }
        })
    }

    /**
     * Only videoListBean.rows is used; the rows are appended to the drag-list adapter of the most
     * recently bound drag-list row, and the call throws if no such row has been bound.
     */
    fun setOnLoadMoreListener(videoListBean: VideoListBean, start: Int, num: Int) {
        Log.e("ddd", "setOnLoadMoreListener")
        mAdapter2.addData(videoListBean.rows)
    }
}
