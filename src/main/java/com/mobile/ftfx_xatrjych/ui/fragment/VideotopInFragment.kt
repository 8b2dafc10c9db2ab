/*
 * Ranking tab fragment: lazyLoad fetches the page by id, getPageByIdResult turns the first
 * component that has items into the tab row, and getData fetches videos for the chosen tab one
 * page at a time. selectPostion and skip are shared by the tab click, refresh, load-more and
 * result handlers. A tab click or refresh resets skip to 0 so the next result replaces the list,
 * while load-more advances skip by rows so the next result is appended.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopinListListAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopinTitleListAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_topin.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.support.v4.startActivity

/**
 * 排行榜 tab（页面类型 video_top_page）：页面的排行榜条目做顶部标题，下方是所选榜单的视频
 */
class VideotopInFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {

    private lateinit var mAdapter: VideoTopinListListAdapter
    private lateinit var mAdapterTitle: VideoTopinTitleListAdapter
    private var items: List<itemsClass> = emptyList()
    /**
     * Index of the selected tab in items; it is reapplied to the title adapter when the page
     * result arrives.
     */
    private var selectPostion = 0
    /**
     * Offset sent as start; 0 makes the next result replace the list, and any other value appends
     * to it.
     */
    private var skip = 0
    /**
     * Page size sent as num; it is also compared with the returned pageSize to decide whether more
     * pages exist.
     */
    private var rows = 10

    companion object {
        const val ID = "id"
        const val TITLE = "title"

        /**
         * Both arguments are read back with an empty-string fallback, so a fragment built without
         * them shows no title and requests an empty page id.
         */
        fun onNewInstance(pageid: String, title: String): VideotopInFragment {
            val fragment = VideotopInFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_topin
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Gives the presenter this fragment as its view; getData also hands that view to its
        // subscriber.
        mPresenter.mView = this
    }

    override fun initView() {
        tv_top_title.text = arguments?.getString(TITLE, "")
        iv_top_back.visibility = View.GONE
        recyclerViewtitle.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapterTitle = VideoTopinTitleListAdapter(R.layout.item_topin_title)
        recyclerViewtitle.adapter = mAdapterTitle
        mAdapter = VideoTopinListListAdapter(R.layout.item_topin_list)
        recyclerView.adapter = mAdapter

        // Marks the tapped tab, repaints all titles, remembers the index for refresh and
        // load-more, and reloads that tab from the first page.
        mAdapterTitle.setOnItemClickListener { adapter, view, position ->
            mAdapterTitle.setSelectPosition(position)
            selectPostion = position
            mAdapterTitle.notifyDataSetChanged()
            skip = 0
            getData(items[position])
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<VideoDisplayActivity>("VIDEO_ID" to mAdapter.data[position].id.toLong())
        }
        // The refresh indicator is closed right away, not when the response arrives.
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            if (items.isNotEmpty()) getData(items[selectPostion])
            smart_refresh_layout.finishRefresh()
        }
        // Advances the offset before loading, e.g. 10 becomes 20; with no tabs there is nothing to
        // load, so the footer is closed at once.
        smart_refresh_layout.setOnLoadMoreListener {
            skip += rows
            if (items.isNotEmpty()) getData(items[selectPostion]) else smart_refresh_layout.finishLoadMore()
        }
    }

    override fun lazyLoad() {
        mPresenter.getPageById(arguments?.getString(ID, "") ?: "")
    }

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        // A result without data leaves the tabs and the video list as they are.
        if (result.data == null) {
            return
        }
        // Components whose datas or items are null or empty are skipped; if none has items, the
        // tabs become empty and no video request is made.
        items = result.get().components.firstOrNull { it.datas?.items?.isNotEmpty() == true }?.datas?.items ?: emptyList()
        mAdapterTitle.setNewData(items)
        mAdapterTitle.setSelectPosition(selectPostion)
        if (items.isNotEmpty()) getData(items[selectPostion])
    }

    /**
     * Builds a JSON body holding only the item's non-empty filters plus start and num; an item
     * with only year set, at skip 20, sends year, start 20 and num 10.
     */
    private fun getData(item: itemsClass) {
        val map = mutableMapOf<String, Any>()
        if (!TextUtils.isEmpty(item.area)) map["area"] = item.area
        if (!TextUtils.isEmpty(item.hits_type)) map["hits_type"] = item.hits_type
        if (!TextUtils.isEmpty(item.year)) map["year"] = item.year
        if (!TextUtils.isEmpty(item.lang)) map["lang"] = item.lang
        map["start"] = skip
        map["num"] = rows
        if (!TextUtils.isEmpty(item.type)) map["type"] = item.type
        if (!TextUtils.isEmpty(item.name)) map["name"] = item.name
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        mPresenter.getVideosTopicIN(requestBody, object : BaseSubscriber<NullableResult<VideoListBean>>(mPresenter.mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                if (t.isPresent) {
                    val data = t.get().rows
                    // The first page replaces the list; later pages are appended to it.
                    if (skip == 0) mAdapter.setNewData(data) else mAdapter.addData(data)
                    // A short page ends paging: pageSize 7 with rows 10 shows the no-more-data
                    // footer, while 10 leaves load-more open.
                    if (t.get().pageSize.toInt() < rows) {
                        smart_refresh_layout.finishLoadMoreWithNoMoreData()
                    } else {
                        smart_refresh_layout.finishLoadMore()
                    }
                } else {
                    // An absent result only closes the load-more footer and keeps the current
                    // list.
                    smart_refresh_layout.finishLoadMore()
                }
            }
        })
    }
}
