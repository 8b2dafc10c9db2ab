/*
 * Shows a paged vertical list of videos for one topic, driven by a filter that arrives as a JSON
 * intent extra. initView parses that filter into a ComponentTv, picks the item layout from
 * styles.type and calls getData. getData turns the filter's set fields plus the current offset
 * into a JSON request for the presenter, then fills the adapter from the response. Pull-to-refresh
 * resets the offset and load-more advances it, and both do nothing until initView has set mAdapter
 * and filters. Tapping a row opens VideoTopicContentActivity with the row id, the filter and the
 * style's pic_prop.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.DataTv
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanMoudle
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopicListListAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_topiclist.*
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoTopicListActivity : BaseMvpActivity<TVplayPresenter>(),
    TVplayView {

    /**
     * Stays empty when the extra is missing, and initView then skips all list setup.
     */
    private var filterJson: String = ""
    private var filters: ComponentTv? = null
    private lateinit var mAdapter: VideoTopicListListAdapter
    /**
     * Offset added to datas.start in each request, and a value of 0 makes the next response
     * replace the list instead of extending it.
     */
    private var start = 0
    /**
     * Compared with the response's pageSize to detect the last page; refresh resets it to 10 and
     * nothing here changes it otherwise.
     */
    private var num = 10

    override fun initLayout(): Int {
        return R.layout.activity_topiclist
    }

    override fun initSetting() {
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        // getData later passes mPresenter.mView to BaseSubscriber, so the view has to be attached
        // here.
        mPresenter.mView = this
    }

    override fun initView() {
        intent.extras?.run {
            filterJson = getString("FILTER_JSON", "")
        }
        if (!TextUtils.isEmpty(filterJson)) {
            filters = Gson().fromJson<ComponentTv>(filterJson, ComponentTv::class.java)
            val mLayoutManager = LinearLayoutManager(this).apply {
                orientation = RecyclerView.VERTICAL
            }
            recyclerView.layoutManager = mLayoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            filters!!.run {
                // Each styles.type from 1 to 7 selects its own row layout, for example 3 selects
                // item_videolisttopicv3, while the same styles object goes to the adapter.
                when {
                    styles.type == 1 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopic,
                        styles
                    )
                    styles.type == 2 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopicv2,
                        styles
                    )
                    styles.type == 3 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopicv3,
                        styles
                    )
                    styles.type == 4 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopicv4,
                        styles
                    )
                    styles.type == 5 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopicv5,
                        styles
                    )
                    styles.type == 6 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopicv6,
                        styles
                    )
                    styles.type == 7 -> mAdapter = VideoTopicListListAdapter(
                        R.layout.item_videolisttopicv7,
                        styles
                    )
                }
                recyclerView.adapter = mAdapter
                // this@run is the parsed filter, the same object held in filters.
                val components = this@run
                getData(components)
                tv_top_title.text = components.title
                mAdapter.setOnItemClickListener { adapter, view, i ->
                    startActivity(Intent(
                        this@VideoTopicListActivity,
                        VideoTopicContentActivity::class.java
                    )
                        .apply {
                            // Assumes every adapter row is a VideoBeanMoudle and sends its id as a
                            // string.
                            putExtra(
                                "id",
                                (mAdapter.data[i] as VideoBeanMoudle).id.toString()
                            )
                            // The filter is serialized again, so any num raised by getData goes
                            // with it.
                            putExtra(
                                "FILTER_JSON",
                                Gson().toJson(filters)
                            )
                            putExtra("style", filters!!.styles.pic_prop)
                        })
                }
            }
        }
        iv_top_back.onClick {
            finish()
        }
        smart_refresh_layout.setOnRefreshListener {
            // The isInitialized check is needed because mAdapter is lateinit and is never set when
            // no filter JSON arrived.
            if (::mAdapter.isInitialized && filters != null) {
                start = 0
                num = 10
                getData(filters!!)
            }
            // The refresh indicator is closed at once rather than when the response arrives.
            smart_refresh_layout.finishRefresh()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            if (::mAdapter.isInitialized && filters != null) {
                // Advances by the filter's page size; getData has already raised it to at least
                // 10, so start runs 0, 10, 20 for the default size.
                start += filters!!.datas!!.num
                getData(filters!!)
                // Closed right away; onNext may still switch to the no-more-data state once the
                // page returns.
                smart_refresh_layout.finishLoadMore()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Builds the request from item.datas, which must be non-null, and sends it; the response
     * handling reads the start and num fields, so callers set those before calling.
     */
    private fun getData(item: ComponentTv) {
        val datas: DataTv = item.datas!!
        // Only non-empty filter fields are sent with the request
        val map = LinkedHashMap<String, Any?>()
        if (!TextUtils.isEmpty(datas.area)) {
            map["area"] = datas.area
        }
        if (!TextUtils.isEmpty(datas.by)) {
            map["by"] = datas.by
        }
        if (!TextUtils.isEmpty(datas.ext_type)) {
            map["ext_type"] = datas.ext_type
        }
        // The three hits fields go together or not at all, so a partial condition is never sent.
        if (!TextUtils.isEmpty(datas.hits_condition)
            && !TextUtils.isEmpty(datas.hits_type)
            && !TextUtils.isEmpty(datas.hits_value)
        ) {
            map["hits_condition"] = datas.hits_condition
            map["hits_type"] = datas.hits_type
            map["hits_value"] = datas.hits_value
        }
        if (!TextUtils.isEmpty(datas.ids)) {
            map["ids"] = datas.ids
        }
        if (!TextUtils.isEmpty(datas.lang)) {
            map["lang"] = datas.lang
        }
        if (!TextUtils.isEmpty(datas.type)) {
            map["type"] = datas.type
        }
        // Server offset is the filter's own start plus the paging offset, for example 5 + 20 sends
        // 25.
        map["start"] = datas.start + start
        // Mutates the shared filter, so a num of 6 becomes 10 for this and every later request.
        if (datas.num < 10) {
            datas.num = 10
        }
        map["num"] = datas.num
        if (!TextUtils.isEmpty(datas.order)) {
            map["order"] = datas.order
        }
        // Unlike most fields, paging, start and num are always sent.
        map["paging"] = datas.paging
        if (!TextUtils.isEmpty(datas.rel)) {
            map["rel"] = datas.rel
        }
        if (!TextUtils.isEmpty(datas.state)) {
            map["state"] = datas.state
        }
        if (!TextUtils.isEmpty(datas.tag)) {
            map["tag"] = datas.tag
        }
        if (!TextUtils.isEmpty(datas.time)) {
            map["time"] = datas.time
        }
        if (!TextUtils.isEmpty(datas.timeadd)) {
            map["timeadd"] = datas.timeadd
        }
        if (!TextUtils.isEmpty(datas.version)) {
            map["version"] = datas.version
        }
        if (!TextUtils.isEmpty(datas.year)) {
            map["year"] = datas.year
        }
        if (!TextUtils.isEmpty(datas.key)) {
            map["key"] = datas.key
        }
        if (!TextUtils.isEmpty(datas.mid)) {
            map["mid"] = datas.mid
        }
        // A level of 0 counts as unset and is left out.
        if (datas.level != 0) {
            map["level"] = datas.level
        }
        // The map is serialized in insertion order as a JSON body.
        RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map)
        ).let {
            mPresenter.getVideosTopic(it, object :
                BaseSubscriber<NullableResult<VideoTopPicListBean>>(mPresenter.mView) {
                override fun onNext(nullableResult: NullableResult<VideoTopPicListBean>) {
                    // An absent result or empty rows leaves the list and load-more state
                    // unchanged.
                    if (nullableResult.isPresent) {
                        val b = nullableResult.get()
                        if (b.rows != null && b.rows.size > 0) {
                            if (start == 0) mAdapter.setNewData(b.rows)
                            else mAdapter.addData(b.rows)
                            // A page shorter than num marks the end, for example pageSize 7
                            // against num 10 stops further load-more.
                            if (b.pageSize.toInt() < num)
                                smart_refresh_layout.finishLoadMoreWithNoMoreData()
                            else smart_refresh_layout.finishLoadMore()
                        }
                    }
                }
            })
        }
    }

    /**
     * Required by TVplayView; this screen never asks for a single page by id.
     */
    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
    }
}
