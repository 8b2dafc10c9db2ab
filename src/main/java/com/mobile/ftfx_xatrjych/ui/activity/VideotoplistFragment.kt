/*
 * Shows a paged, vertical list of videos filtered by a JSON filter item passed in the fragment
 * arguments. onNewInstance stores that JSON, and initView decodes it into item, sets up the list
 * and the pull-to-refresh layout, then loads the first page. getData sends the filter and paging
 * values through the presenter, and its subscriber replaces or appends rows. The skip and rows
 * fields are shared between the listeners and getData, so each listener sets them before calling
 * getData.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopinListListAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_topin.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class VideotoplistFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {


    /**
     * Offset sent as "start"; zero makes the next response replace the list instead of appending
     * to it.
     */
    private var skip: Int = 0
    /**
     * Page size sent as "num", also compared with the returned pageSize to detect the last page.
     */
    private var rows: Int = 10
    private var filterJson = ""
    var item: itemsClass? = null

    override fun lazyLoad() {

    }

    companion object {
        const val TAB_ITEM_JSON = "TAB_ITEM_JSON"
        /**
         * initView reads the JSON back under TAB_ITEM_JSON, so a fragment built without it ends
         * with a null item.
         */
        fun onNewInstance(json: String): VideotoplistFragment {
            val fragment = VideotoplistFragment()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, json)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // getData hands mPresenter.mView to its subscriber, so this link must exist before the
        // first load.
        mPresenter.mView = this
    }

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {

    }

    private lateinit var mAdapter: VideoTopinListListAdapter

    override fun setContentView(): Int {
        return R.layout.activity_topin
    }

    override fun initView() {
        // A missing key yields "", and Gson returns null for empty input, so item stays null and
        // the later item!! throws.
        filterJson= arguments?.getString(TAB_ITEM_JSON,"")!!
        item= Gson().fromJson(filterJson, itemsClass::class.java)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        mAdapter = VideoTopinListListAdapter(R.layout.item_topin_list)
        recyclerView.adapter = mAdapter
        // Opens the player with the tapped row's id, converted to Long, under "VIDEO_ID".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            requireActivity().startActivity<VideoDisplayActivity>("VIDEO_ID" to mAdapter.data[position].id.toLong())
        }


        smart_refresh_layout.setOnRefreshListener {//刷新
            // Back to the first page so the response replaces the data; the refresh indicator
            // closes at once, before the reply arrives.
            skip = 0
            rows = 10
            getData(item!!)
            smart_refresh_layout.finishRefresh()

        }
        smart_refresh_layout.setOnLoadMoreListener {//加载更多
            if (mAdapter != null) {
                rows = 10
                // Each load-more moves the offset by one page: 0, then 10, then 20.
                skip += rows
                getData(item!!)
            } else
                smart_refresh_layout.finishLoadMore()
        }

        getData(item!!)

    }

    /**
     * Blank filter fields are left out of the request, while start and num are always sent.
     */
    private fun getData(item: itemsClass) {
        val map = mutableMapOf<String, Any?>()
        if (!TextUtils.isEmpty(item.area)) map["area"] = item.area
        if (!TextUtils.isEmpty(item.hits_type)) map["hits_type"] = item.hits_type
        if (!TextUtils.isEmpty(item.year)) map["year"] = item.year
        if (!TextUtils.isEmpty(item.lang)) map["lang"] = item.lang
        map["start"] = skip
        map["num"] = rows
        if (!TextUtils.isEmpty(item.type)) map["type"] = item.type
        if (!TextUtils.isEmpty(item.name)) map["name"] = item.name

        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        mPresenter.getVideosTopicIN(body, object : BaseSubscriber<NullableResult<VideoListBean>>(mPresenter.mView) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                t.let {
                    if (it.isPresent) {
                        it.get().let {
                            if (it.rows != null && it.rows.size > 0) {
                                if (skip == 0) mAdapter.setNewData(it.rows) else mAdapter.addData(it.rows)
                                // A reported pageSize below the requested rows, e.g. 7 < 10, marks
                                // the last page and disables further load-more.
                                if (it.pageSize.toInt() < rows)
                                    smart_refresh_layout.finishLoadMoreWithNoMoreData()
                                else
                                    smart_refresh_layout.finishLoadMore()
                            } else
                                smart_refresh_layout.finishLoadMoreWithNoMoreData()
                        }
                    } else
                        smart_refresh_layout.finishLoadMore()
                }
            }
        })
    }

}
