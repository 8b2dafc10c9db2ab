/*
 * Shows a horizontal strip of filter tabs, read from a JSON extra, above a vertical paged list of
 * videos, and loads the list for the selected tab. initView parses the extras, builds both lists
 * and wires tab clicks, pull-to-refresh and load-more to getData. getData posts the tab's
 * non-empty filter fields plus the skip and rows paging values as a JSON body through the
 * presenter. The response handler replaces the list when skip is zero and appends otherwise, so
 * skip must be reset before each fresh load. getData relies on mPresenter, which injectComponent
 * fills and links back to this activity as its view.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopinListListAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopinTitleListAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_topin.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class VideotopInActivity : BaseMvpActivity<TVplayPresenter>() ,TVplayView{

    private var titleName: String = ""
    private lateinit var mAdapter: VideoTopinListListAdapter
    private lateinit var mAdapterTitle: VideoTopinTitleListAdapter
    var items: List<itemsClass> = emptyList()
    private var filterJson: String = ""
    private var filters: ComponentX? = null
    /**
     * Index into items of the active tab, first taken from the extra, so it must be within bounds;
     * an extra of 3 with two items fails at the first getData.
     */
    private var selectPostion= 0
    /**
     * Offset sent as "start"; zero makes the next response replace the list, any other value makes
     * it append.
     */
    private var skip= 0
    /**
     * Page size sent as "num" and compared with the returned pageSize to decide whether more pages
     * exist.
     */
    private var rows= 10

    override fun initView() {
        titleName = intent.getStringExtra("titleName")?:""
        filterJson = intent.getStringExtra("FILTER_JSON")?:""
        selectPostion = intent.getIntExtra("selectPostion",0)

        if (!TextUtils.isEmpty(filterJson)) {
            filters = Gson().fromJson(filterJson, ComponentX::class.java)
        }
        // filters is only set when FILTER_JSON is non-empty, and both it and datas are
        // force-unwrapped, so the screen needs an extra that parses to a ComponentX with datas.
        items = filters!!.datas!!.items


        tv_top_title.text =  titleName

        iv_top_back.setOnClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerViewtitle.layoutManager = layoutManager
        recyclerViewtitle.setHasFixedSize(true)
        recyclerViewtitle.isNestedScrollingEnabled = false

        val layoutManagerList = LinearLayoutManager(this)
        layoutManagerList.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManagerList
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        //吸顶banner指标状态
        mAdapterTitle = VideoTopinTitleListAdapter(R.layout.item_topin_title).apply {
            setNewData(items)
            setSelectPosition(selectPostion)
        }
        recyclerViewtitle.adapter = mAdapterTitle


        mAdapter = VideoTopinListListAdapter(R.layout.item_topin_list)
        recyclerView.adapter = mAdapter

        // skip is still 0 here, so this first page replaces the list.
        getData(items[selectPostion])

        mAdapterTitle.setOnItemClickListener { adapter, view, position ->
            //吸顶banner指标状态调用
            mAdapterTitle.setSelectPosition(position)
            selectPostion = position
            // Resetting skip makes the new tab's response replace the previous tab's rows instead
            // of being appended to them.
            skip = 0
            mAdapterTitle.notifyDataSetChanged()
            getData(items[position])
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<VideoDisplayActivity>("VIDEO_ID" to (mAdapter.data.get(position) as VideoBean).id.toLong())
        }

        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            rows = 10
            getData(items[selectPostion])
            // The refresh indicator is closed as soon as the request is started, not when its
            // response arrives.
            smart_refresh_layout.finishRefresh()
        }

        smart_refresh_layout.setOnLoadMoreListener {
            if (mAdapter != null) {
                rows = 10
                // Advances one page before requesting, e.g. skip goes 0 to 10, so the request asks
                // for start 10, num 10.
                skip += rows
                getData(items[selectPostion])
            } else {
                smart_refresh_layout.finishLoadMore()
            }
        }
    }

    override fun initData() {
    }

    override fun initSetting() {

    }

    private fun getData(item: itemsClass){
        // Only non-empty filter fields are added, while start and num are always sent; an item
        // with only area and year set yields keys area, year, start, num in insertion order.
        val map = mutableMapOf<String, Any>()
        if (!TextUtils.isEmpty(item.area)) {
            map.put("area", item.area)
        }

        if (!TextUtils.isEmpty(item.hits_type)) {
            map.put("hits_type", item.hits_type)
        }

        if (!TextUtils.isEmpty(item.year)) {
            map.put("year", item.year)
        }

        if (!TextUtils.isEmpty(item.lang)) {
            map.put("lang", item.lang)
        }
        map.put("start",skip )
        map.put("num", rows)

        if (!TextUtils.isEmpty(item.type)) {
            map.put("type", item.type)
        }

        if (!TextUtils.isEmpty(item.name)) {
            map.put("name", item.name)
        }
        val jsonStr = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr)

        mPresenter.getVideosTopicIN(requestBody, object : BaseSubscriber<NullableResult<VideoListBean>>(mPresenter.mView){
            override fun onNext(t: NullableResult<VideoListBean>) {
                if (t.isPresent) {
                    val pagelistBean = t.get()
                    val data = pagelistBean.rows
                    if (data != null && data.size > 0) {
                        // skip is read when the response arrives, so it reflects its value at that
                        // moment.
                        if (skip == 0) {
                            mAdapter.setNewData(data)
                        } else {
                            mAdapter.addData(data)
                        }
                        // A page smaller than rows marks the end: with rows 10, a reported
                        // pageSize of 7 disables load-more, while 10 keeps it on.
                        if (pagelistBean.pageSize.toInt() < rows) {
                            smart_refresh_layout.finishLoadMoreWithNoMoreData()
                        } else {
                            smart_refresh_layout.finishLoadMore()
                        }
                    } else {
                        // Empty or absent results only stop the load-more indicator and leave the
                        // current rows shown.
                        smart_refresh_layout.finishLoadMore()
                    }
                } else {
                    smart_refresh_layout.finishLoadMore()
                }
            }
        })

    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        // Links the injected presenter back to this activity; getData passes this same mView to
        // its BaseSubscriber.
        mPresenter.mView = this
    }

    override fun initLayout() = R.layout.activity_topin


    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {

    }
}
