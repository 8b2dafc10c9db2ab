/*
 * Binds each home-page component to one shared row layout, choosing the visible section by the
 * component's type string. For every row, convert first calls showTypeModel to show exactly one
 * section, then fills it: an image carousel for banners, a single-page carousel for ads, or a
 * nested grid whose rows are fetched through VideoPresenter. Video-list requests are built by
 * copying the component's query fields into a JSON body, and the presenter's response is delivered
 * to the grid adapter that was bound for that row. Clicks on carousel pages and grid cells open
 * other screens using the clicked entry's data.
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
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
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
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

/**
 * Row adapter for ComponentX entries; mPresenter issues the video queries and mView is handed to
 * each BaseSubscriber that receives their results.
 */
class LongMovieItemAdapter3(layoutResId: Int, private val  mPresenter: VideoPresenter, private val mView: BaseView) : BaseQuickAdapter<ComponentX, BaseViewHolder>(layoutResId) {

    /**
     * Only read by getData2 and setOnLoadMoreListener; setOnLoadMoreListener checks isInitialized
     * before touching it.
     */
    private lateinit var mAdapter2: DragVideoListAdapter
    private var badge: List<Badge> = emptyList()
    /**
     * Holds the query that getData2 last sent.
     */
    private var currentData: ComponentXData = ComponentXData()
    private var mWdith = 0
    private var mHeight = 0
    private var mRatio: Float = 0f

    /**
     * Replaced on every video_list bind, so it refers to the grid adapter of the most recently
     * bound row, not to a particular row.
     */
    private lateinit var mAdapter: VideoListAdapter


    /**
     * Each bind first hides every section except the one matching item.type, then configures that
     * section from the component.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentX) {
        helper.itemView.run {
            showTypeModel(item.type, this)
            when (item.type) {
                "banner" -> {
                    initBanner(this)
                    val mBannerImages = item.items
                    val mBannerTitles = mBannerImages.map { it.title }
                    // An empty item list hides the carousel instead of showing an empty pager.
                    if (item.items.size > 0) {
                        findViewById<BGABanner>(R.id.mBanner).visibility = View.VISIBLE
                        // item.styles decides whether pages auto-advance and what aspect ratio the
                        // carousel keeps.
                        findViewById<BGABanner>(R.id.mBanner).setAutoPlayAble(item.styles.swiper)
                        findViewById<BGABanner>(R.id.mBanner).setIsNeedShowIndicatorOnOnlyOnePage(false)
                        findViewById<BGABanner>(R.id.mBanner).setData(mBannerImages, mBannerTitles)
                        findViewById<BGABanner>(R.id.mBanner).setAspectRatio(item.styles.ratio)
                    } else {
                        findViewById<BGABanner>(R.id.mBanner).visibility = View.GONE
                    }
                }
                "video_list" -> {
                    //列表类型 数据布局
                    initRecycler(this, item.styles)
                    findViewById<TextView>(R.id.video_list_panel_name_tv).text = item.title
                    // A video_list component must carry datas; the non-null assertion throws
                    // otherwise.
                    getData1(item.datas!!)

                    // The more link passes the whole component to MoreVideoActivity as JSON,
                    // together with its title.
                    if (item.styles.more) {
                        findViewById<TextView>(R.id.video_list_column_more_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.video_list_column_more_tv).onClick {
                            mContext.startActivity<MoreVideoActivity>("VIDEO_TYPE" to "c", "FILTER_JSON" to Gson().toJson(item), "TITLE_NAME" to item.title)
                        }
                    } else {
                        findViewById<TextView>(R.id.video_list_column_more_tv).visibility = View.GONE
                    }
                }
                "ad" -> {
                    initAd(this)
                    // An ad row turns the component itself into the one carousel page, so its
                    // photo, action and url drive the image and the tap.
                    val mBannerImages = listOf(item)
                    val mBannerTitles = mBannerImages.map { it.title }
                    if (mBannerImages.size > 0) {
                        findViewById<BGABanner>(R.id.mAdBanner).visibility = View.VISIBLE
                        findViewById<BGABanner>(R.id.mAdBanner).setAutoPlayAble(item.styles.swiper)
                        findViewById<BGABanner>(R.id.mAdBanner).setIsNeedShowIndicatorOnOnlyOnePage(false)
                        findViewById<BGABanner>(R.id.mAdBanner).setData(mBannerImages, mBannerTitles)
                        findViewById<BGABanner>(R.id.mAdBanner).setAspectRatio(item.styles.ratio)
                    } else {
                        findViewById<BGABanner>(R.id.mAdBanner).visibility = View.GONE
                    }
                }
                "search" -> {
                }
                else -> {}
            }
        }

    }

    /**
     * Gives the row a fresh grid adapter every bind and stores it in mAdapter, which getData1 then
     * reads.
     */
    private fun initRecycler(itemView: View?, styles: DefaultStyle) {
        mAdapter = VideoListAdapter(R.layout.item_long_movie_child_layout, styles)
        itemView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // styles.cells gives the column count, and 0 falls back to one column; for example cells =
        // 3 gives three columns, while cells = 0 gives a single column.
        itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, if (styles.cells != 0) styles.cells else 1)
        itemView.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // Scrolling is left to the outer list, since this grid sits inside one of its rows.
        itemView.findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Opens playback for the tapped entry, passing its id as a Long under VIDEO_ID.
                mContext.startActivity<VideoDisplayActivity>("VIDEO_TYPE" to "c", "VIDEO_ID" to (adapter as VideoListAdapter).data[position].id.toLong())
            }
        })
        // BaseQuickAdapter treats this as how many items from the end a load-more is triggered.
        mAdapter.setPreLoadNumber(10)

        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mAdapter.data.isEmpty()) {

                }
            }
        })
    }

    /**
     * Sets the five section containers so that only the one for the given type is visible; types
     * other than these four leave every visibility as it was on the recycled view.
     */
    private fun showTypeModel(type: String, itemView: View?) {
        when (type) {
            "video_list" -> {
                itemView!!.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.VISIBLE;
                itemView!!.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE;
            }
            "search" -> {
                itemView!!.findViewById<LinearLayout>(R.id.search_model).visibility = View.VISIBLE;
                itemView!!.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE;
            }
            "banner" -> {
                itemView!!.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.banner_model).visibility = View.VISIBLE;
                itemView!!.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.ad_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE;
            }
            "ad" -> {
                itemView!!.findViewById<LinearLayout>(R.id.search_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.banner_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.video_list_model).visibility = View.GONE;
                itemView!!.findViewById<LinearLayout>(R.id.ad_model).visibility = View.VISIBLE;
                itemView!!.findViewById<LinearLayout>(R.id.drag_list_model).visibility = View.GONE;
            }
        }
    }


    /**
     * Sends the component's query fields to getVideos1 and puts the returned rows into this row's
     * grid.
     */
    private fun getData1(componentXData2: ComponentXData) {
        val data = LinkedHashMap<String, Any?>()
        data["area"] = componentXData2.area
        data["by"] = componentXData2.by
        data["ext_type"] = componentXData2.ext_type
        data["hits_condition"] = componentXData2.hits_condition
        data["hits_type"] = componentXData2.hits_type
        data["hits_value"] = componentXData2.hits_value
        data["ids"] = componentXData2.ids
        data["lang"] = componentXData2.lang
        // A null type is sent as an empty string.
        data["type"] = if (componentXData2.type != null) componentXData2.type else ""
        data["start"] = componentXData2.start
        data["num"] = componentXData2.num
        data["order"] = componentXData2.order
        data["lang"] = componentXData2.lang
        data["paging"] = componentXData2.paging
        data["rel"] = componentXData2.rel
        data["state"] = componentXData2.state
        data["tag"] = componentXData2.tag
        data["time"] = componentXData2.time
        data["timeadd"] = componentXData2.timeadd
        data["version"] = componentXData2.version
        data["year"] = componentXData2.year
        data["key"] = componentXData2.key
        data["mid"] = componentXData2.mid
        // A level of 0 is treated as no level, so the key is left out of the request.
        if (componentXData2.level != 0)
            data["level"] = componentXData2.level
        // The map becomes the JSON request body; LinkedHashMap keeps the keys in insertion order.
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(data))

        // Captured before the asynchronous call, because mAdapter may be replaced by later binds
        // before the response arrives; the rows then still land in the grid that issued the
        // request.
        val listAdapter = mAdapter
        mPresenter.getVideos1(body, object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                // An empty result leaves the grid's current data unchanged.
                if (t.isPresent) {
                    listAdapter.setNewData(t.get().rows)
                }
            }
        })
    }

    /**
     * Builds the same body as getData1 but for getVideos2, and loads the result into mAdapter2.
     */
    private fun getData2(componentXData2: ComponentXData) {
        // Stored before the request is sent, so it holds the query even if no response comes back.
        currentData = componentXData2
        val data = LinkedHashMap<String, Any?>()
        data["area"] = componentXData2.area
        data["by"] = componentXData2.by
        data["ext_type"] = componentXData2.ext_type
        data["hits_condition"] = componentXData2.hits_condition
        data["hits_type"] = componentXData2.hits_type
        data["hits_value"] = componentXData2.hits_value
        data["ids"] = componentXData2.ids
        data["lang"] = componentXData2.lang
        data["type"] = if (componentXData2.type != null) componentXData2.type else ""
        data["start"] = componentXData2.start
        data["num"] = componentXData2.num
        data["order"] = componentXData2.order
        data["lang"] = componentXData2.lang
        // Unlike getData1, paging is always requested here instead of being copied from the
        // component.
        data["paging"] = true
        data["rel"] = componentXData2.rel
        data["state"] = componentXData2.state
        data["tag"] = componentXData2.tag
        data["time"] = componentXData2.time
        data["timeadd"] = componentXData2.timeadd
        data["version"] = componentXData2.version
        data["year"] = componentXData2.year
        data["key"] = componentXData2.key
        data["mid"] = componentXData2.mid
        if (componentXData2.level != 0)
            data["level"] = componentXData2.level
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(data))

        mPresenter.getVideos2(body, object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                if (t.isPresent) {
                    mAdapter2.setNewData(t.get().rows)
                }
            }
        })
    }

    /**
     * 初始化banner
     */
    private fun initAd(itemView: View?) {
        // Each ad page loads the component's photo with Glide, using no_banner as the placeholder.
        itemView!!.findViewById<BGABanner>(R.id.mAdBanner).setAdapter(BGABanner.Adapter { banner: BGABanner, itemViewx: ImageView, model: ComponentX?, position: Int ->
            mContext?.let {
                GlideUtils.loadImage(it, model?.photo, itemViewx, R.drawable.no_banner)
            }
        })
        itemView.findViewById<BGABanner>(R.id.mAdBanner).setDelegate(BGABanner.Delegate { _: BGABanner, _: ImageView?, model: ComponentX?, _: Int ->
            if (model != null) {
                // Taps forward action, url and target_page_id as strings to jump; a null field
                // arrives as the text "null".
                mContext?.jump(model.action.toString(), model.url.toString(), model.target_page_id.toString())
            }
        })
    }

    /**
     * 初始化banner
     */
    private fun initBanner(itemView: View?) {
        // Each banner page shows its Item's photo, with the same placeholder as the ad carousel.
        itemView!!.findViewById<BGABanner>(R.id.mBanner).setAdapter(BGABanner.Adapter { _: BGABanner, itemViewx: ImageView, model: Item?, _: Int ->
            mContext?.let {
                GlideUtils.loadImage(it, model?.photo, itemViewx, R.drawable.no_banner)
            }
        })
        itemView.findViewById<BGABanner>(R.id.mBanner).setDelegate(BGABanner.Delegate { _: BGABanner, _: ImageView?, model: Item?, _: Int ->
            if (model != null) {
                // A tapped page navigates through jump with the Item's action, url and target page
                // id.
                mContext?.jump(model.action.toString(), model.url.toString(), model.target_page_id.toString())
            }
        })
    }

    /**
     * Appends the given rows to mAdapter2; start and num are not used, and the call has no effect
     * until mAdapter2 has been initialized.
     */
    fun setOnLoadMoreListener(videoListBean: VideoListBean, start: Int, num: Int) {
        Log.e("ddd","setOnLoadMoreListener")
        if (::mAdapter2.isInitialized) mAdapter2.addData(videoListBean.rows)
    }
}
