/*
 * Shows a paged, pull-to-refresh list of videos for one navigation category, whose filter settings
 * arrive as JSON in the fragment arguments. initView parses that JSON and wires refresh, load-more
 * and retry to getVideos, which turns each category filter into a request filter and posts a JSON
 * body through the presenter. Results return in onGetVideosResult, which replaces or appends
 * adapter data depending on skip. skip is shared paging state that moves forward before a
 * load-more request and moves back in onError.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntity
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.SortMovieItemAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_sort_movie_item.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.support.v4.startActivity

class SortMovieItemFragment : BaseLazyMvpFragment<VideoPresenter>(), VideoView {
    companion object {
        const val KEY_NAV_JSON = "KEY_NAV_JSON"

        /**
         * Stores the category JSON under KEY_NAV_JSON, where initView reads it back.
         */
        fun onNewInstance(json: String) = SortMovieItemFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_NAV_JSON, json)
            }
        }
    }

    /**
     * skip is the offset of the first row requested and rows is the page size, so after two
     * load-mores skip is 24.
     */
    private var skip = 0
    private var rows = 12
    private var navDataJson = ""
    private lateinit var navData: VideoConfigEntity.Navs.D
    private lateinit var mAdapter: SortMovieItemAdapter
    override fun setContentView(): Int {
        return R.layout.fragment_sort_movie_item
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)

        // Lets the presenter call the VideoView callbacks below on this fragment.
        mPresenter.mView = this
    }

    override fun initView() {
        initRecycler()
        // Throws if the fragment has no arguments, because the null from the safe call meets the
        // non-null assertion.
        navDataJson = arguments?.getString(KEY_NAV_JSON, "")!!
        navData = Gson().fromJson(navDataJson,
            VideoConfigEntity.Navs.D::class.java)
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            getVideos()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // skip moves forward before the request, and onError moves it back if that request
            // fails.
            skip += rows
            getVideos()
        }
        multipleStatusView.setOnRetryClickListener {
            multipleStatusView.showLoading()
            skip = 0
            getVideos()
        }
    }

    private fun initRecycler() {
        mAdapter = SortMovieItemAdapter(R.layout.item_sort_movie_child_layout)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity<VideoDisplayActivity>("VIDEO_TYPE" to "d", "VIDEO_ID" to (mAdapter.data[position] as VideoBean).id.toLong())
        }
        // Only the whole-data change callback is overridden, so the empty or content state is
        // switched when the adapter reports a full change.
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

    override fun lazyLoad() {
        multipleStatusView.showLoading()
        getVideos()
    }

    private fun getVideos() {
        var filters = ArrayList<GetVideoDTO.Filter>()
        navData.filters.forEach {
            var dtoFilter = GetVideoDTO.Filter()
            // A single-value filter sends one pvalue: null when unfix, else the first selected
            // value, else the first default, else "1". A multi-value filter sends all selected
            // values, or the defaults when none are selected.
            if (it.single) {
                if (it.unfix) {
                    dtoFilter.pvalue = null
                } else {
                    var selectValues = it.bvalues.map { item: VideoConfigEntity.Filter.BValue -> item.value }
                    if (selectValues.isNotEmpty()) {
                        dtoFilter.pvalue = selectValues.first()
                    } else {
                        if (it.default_value.isNotEmpty()) {
                            dtoFilter.pvalue = it.default_value.first()
                        } else {
                            dtoFilter.pvalue = "1"
                        }
                    }
                }
            } else {
                var selectValues = it.bvalues.map { item: VideoConfigEntity.Filter.BValue -> item.value }
                if (selectValues.isNotEmpty()) {
                    dtoFilter.pvalues = selectValues
                } else {
                    dtoFilter.pvalues = it.default_value
                }
            }
            dtoFilter.type = it.type
            filters.add(dtoFilter)
        }
        // For the second page this gives {"t":"d","skip":12,"rows":12,"filters":[...]}.
        val dto = mapOf("t" to "d", "skip" to skip, "rows" to rows, "filters" to filters)
        val requestDTO = Gson().toJson(dto)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestDTO)
        mPresenter.getVideos(requestBody)
    }

    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore(false)
        // A failed load-more from 12 to 24 returns skip to 12. A failed refresh leaves skip at 0.
        if (skip > 0) skip -= rows
    }

    /**
     * These interface callbacks do nothing on this screen, and loading is shown through
     * multipleStatusView instead.
     */
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {

    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val it = result.get()
            // A page shorter than rows, for example 7 of 12, means the server has no more rows, so
            // load-more is turned off.
            if (it.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            // skip 0 marks a first page, so the no-more-data flag is cleared and the list is
            // replaced rather than extended.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(it.rows)
            } else {
                mAdapter.addData(it.rows)
            }
        } else {
            // An absent result shows the empty state even when earlier pages are already listed.
            multipleStatusView.showEmpty()
        }
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

}
