/*
 * Shows paged search results for one video type in a single-column list and opens the detail
 * screen when a row is tapped. setKeyWord or a load-more gesture sets the offset in skip, getData
 * sends a JSON request through the presenter, and onGetVideosResult either replaces the list or
 * appends to it depending on skip. The fields skip, rows and keyWord are shared by all of these
 * paths, and onError undoes the last offset step. The type argument is read in initView before the
 * adapter is built, because the adapter and the click intent both use it.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.MovieSearchAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.fragment_search_content.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.startActivity

class SearchContentFragment : BaseMvpFragment<VideoPresenter>(), VideoView {

    private lateinit var mAdapter: MovieSearchAdapter
    private var skip = 0
    private var type = VALUE_LONG_MOVIE
    private var rows = 10
    private var keyWord = ""

    private var gridHang: Int = 1

    override fun setContentView(): Int {
        return R.layout.fragment_search_content
    }

    override fun initView() {
        // This must run before initRecycler, because the adapter is built with the type and the
        // click handler sends it on.
        arguments?.getString(KEY_TYPE)?.let { type = it }
        initRecycler()
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setOnRefreshListener {
            // Clearing the adapter and resetting skip makes the next result replace the list
            // instead of appending to it.
            mAdapter.setNewData(null)
            skip = 0
            getData(keyWord)
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // skip is an item offset, not a page number, so it grows by the page size: 0, then 10,
            // then 20.
            skip += rows
            getData(keyWord)
        }
    }

    /**
     * Resetting skip before the request means results for a new keyword replace the old list.
     */
    fun setKeyWord(keyword: String) {
        skip = 0
        keyWord = keyword
        getData(keyword)
    }

    override fun initData() {
    }

    fun getData(keyword: String) {
        try {
            // With skip 0 and keyword "abc", the body is
            // {"start":0,"num":10,"key":"abc","paging":true}.
            val map = mapOf(
                Pair("start", skip),
                Pair("num", rows),
                Pair("key", keyword),
                Pair("paging", true)
            )
            mPresenter?.getVideos(
                RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    Gson().toJson(map)
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun initRecycler() {
        mAdapter = MovieSearchAdapter(R.layout.item_long_movie_childv1, type)
        // The config map is turned into JSON and parsed back, which maps it onto
        // VideoConfigEntityV2. A missing or unparseable entry leads to the fallback branch below.
        val videoConfigMap = JsonReaderUtils.getInstance().mapForKey("videocfg")
        val gson = Gson()
        val toJson = gson.toJson(videoConfigMap)
        val videoConfig = gson.fromJson(toJson, VideoConfigEntityV2::class.java)
        if (videoConfig != null) {
            // The list always uses a single span; the style only tunes the adapter
            if (videoConfig.searchStyle != null) {
                val searchStyle = videoConfig.searchStyle!!
                rvContent.layoutManager = GridLayoutManager(context, 1)
                mAdapter.setGridHang(1)
                mAdapter.setMRatio(searchStyle.ratio)
                mAdapter.setBadge(searchStyle.badge)
            } else if (videoConfig.defaultStyle != null) {
                val defaultStyle = videoConfig.defaultStyle!!
                rvContent.layoutManager = GridLayoutManager(context, 1)
                // The cell count reaches only the adapter; the layout manager keeps one span.
                mAdapter.setGridHang(defaultStyle.cells)
                mAdapter.setMRatio(defaultStyle.ratio)
                mAdapter.setBadge(defaultStyle.badge)
            } else {
                rvContent.layoutManager = GridLayoutManager(context, 1)
                mAdapter.setGridHang(1)
                mAdapter.setMRatio(1.77777778f)
            }
        } else {
            rvContent.layoutManager = GridLayoutManager(context, 1)
            mAdapter.setGridHang(1)
            mAdapter.setMRatio(1.77777778f)
        }
        rvContent.setHasFixedSize(true)
        rvContent.isNestedScrollingEnabled = false
        rvContent.adapter = mAdapter
        // The row's numeric id is sent as a Long together with this fragment's type.
        mAdapter.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<VideoDisplayActivity>(
                Pair("VIDEO_TYPE", type),
                Pair("VIDEO_ID", mAdapter.data[position].id.toLong())
            )
        }
        // Only onChanged is overridden, so the view switches between empty and content only on
        // full-data-change notifications, such as the one sent after setNewData.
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
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule()).build().inject(this)
        // The presenter needs this view reference before getData can deliver any result.
        mPresenter!!.mView = this
    }

    override fun showLoading() {
        // The full loading view appears only for a first page; later pages rely on the load-more
        // footer.
        if (skip == 0)
            super.showLoading()
    }

    override fun noNetwork() {
        multipleStatusView.showNoNetwork()
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent()) {
            val bean = result.get()
            // A page shorter than rows marks the end. For example, 7 items against 10 stops
            // further load-more.
            if (bean.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            if (skip == 0) {
                // Clearing the no-more flag lets a new search page again after an earlier one
                // reached its end.
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(bean.rows)
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.addData(bean.rows)
            }
        } else {
            multipleStatusView.showEmpty()
        }
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore(false)
        // This rolls back the offset so the next load-more asks for the same page. For example, a
        // failed request at skip 20 sets skip back to 10, and the retry goes to 20 again.
        if (skip > 0) skip -= rows
    }

    companion object {

        const val KEY_TYPE = "KEY_CATE_TYPE"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"

        /**
         * The type stored under KEY_TYPE is read back in initView; without it the fragment uses
         * VALUE_LONG_MOVIE.
         */
        fun onNewInstance(type: String): SearchContentFragment {
            val fragment =
                SearchContentFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_SEARCH_CONTENT = "KEY_SEARCH_CONTENT"

    }
}
