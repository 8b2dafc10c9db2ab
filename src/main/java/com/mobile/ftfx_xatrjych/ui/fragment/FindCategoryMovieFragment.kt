/*
 * Shows one category of videos as a two-column grid, loaded in pages of rows items through the
 * presenter. The category type comes from the fragment arguments. lazyLoad makes the first
 * request, pull-to-refresh and retry reset skip to 0, and load-more moves skip forward by one
 * page. onGetCateResult replaces the list when skip is 0 and appends otherwise, while onError
 * undoes a load-more step. An adapter observer switches the status view between empty and content.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.CategoryPresenter
import com.mobile.ftfx_xatrjych.presenter.view.CategoryView
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_find_category.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.support.v4.startActivity

class FindCategoryMovieFragment : BaseLazyMvpFragment<CategoryPresenter>(), CategoryView {

    companion object {

        // 分类长视频
        const val VALUE_LONG_MOVIE = "c"

        // 排序数据
        const val VALUE_SORT_MOVIE = "d"

        /**
         * Stores type in the arguments under KEY_CATE_TYPE; initView reads it back and falls back
         * to VALUE_LONG_MOVIE when it is absent.
         */
        fun onNewInstance(type: String): FindCategoryMovieFragment {
            return FindCategoryMovieFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putString(KEY_CATE_TYPE, type)
                    arguments = bundle
                }
        }

        const val KEY_CATE_TYPE = "KEY_CATE_TYPE"
    }

    private lateinit var mAdapter: MovieAdapter

    // 请求到的数据数量
    private var skip: Int = 0

    // 数据类型
    private var type: String = VALUE_LONG_MOVIE

    override fun setContentView(): Int {
        return R.layout.fragment_find_category
    }

    override fun initView() {
        type = arguments?.getString(
            KEY_CATE_TYPE
        ) ?: VALUE_LONG_MOVIE
        initSmartRefreshLayout()
        initRecycler()
    }

    override fun lazyLoad() {
        multipleStatusView.showLoading()
        getData()
    }

    /**
     * Page size, also used in onGetCateResult to detect the last page.
     */
    private var rows = 12

    private fun getData() {
        val params = mutableMapOf<String, Any>()
        params["type"] = type
        // 跳过记录条数
        params["skip"] = skip
        // 每页显示记录条数
        params["rows"] = rows
        // The map keeps insertion order, so the body is, for example,
        // {"type":"c","skip":12,"rows":12}.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(
                params
            )
        )
        // The response comes back later through onGetCateResult on success or onError on failure.
        mPresenter.findCate(requestBody)
    }

    fun initSmartRefreshLayout() {
        smart_refresh_layout.setOnRefreshListener {
            // 初始请求为 0
            skip = 0
            getData()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // 加载更多，条数加 1 页数据量
            skip += rows
            getData()
        }
        multipleStatusView.setOnRetryClickListener(View.OnClickListener {
            multipleStatusView.showLoading()
            skip = 0
            getData()
        })
    }

    private fun initRecycler() {
        if (type == VALUE_LONG_MOVIE) {
            mAdapter = MovieAdapter(
                R.layout.item_long_movie_child_layout,
                type,
                true
            )
            rvLongMovieCate.layoutManager = GridLayoutManager(
                context,
                2
            )
        } else {
            mAdapter = MovieAdapter(
                R.layout.item_long_movie_child_layout,
                type,
                true
            )
            rvLongMovieCate.layoutManager = GridLayoutManager(
                context,
                2
            )
        }
        rvLongMovieCate.setHasFixedSize(true)
        // Lets an enclosing scrolling container handle scrolling instead of the grid.
        rvLongMovieCate.isNestedScrollingEnabled = false
        rvLongMovieCate.adapter = mAdapter
        // On whole-data change notifications, an empty adapter shows the empty view and anything
        // else shows the content.
        mAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (mAdapter.data.isEmpty()) {
                        multipleStatusView.showEmpty()
                    } else {
                        multipleStatusView.showContent()
                    }
                }
            }
        )
        // Assumes every adapter item is a VideoBean; passes this fragment's type, the item's
        // subtitle as title, and a JSON list holding one filter of type "cate".
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as VideoBean
            startActivity<MoreVideoActivity>(
                "VIDEO_TYPE" to type,
                "TITLE_NAME" to item.subtitle,
                "FILTER_JSON" to Gson().toJson(
                    mutableListOf<GetVideoDTO.Filter>()
                        .apply {
                            val filter = GetVideoDTO.Filter()
                            filter.type = "cate"
                            add(filter)
                        }
                )
            )
        }
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent
            .builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // The presenter reports results to this fragment through mView.
        mPresenter.mView = this
    }

    override fun onGetCateResult(result: NullableResult<VideoCateBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val resData = result.get()
            // A short page means the end: 7 items against rows 12 disables further load-more.
            if (resData.rows.size < rows) {
                // 没有更多数据
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            // A skip of 0 means a first load, refresh or retry, so the list is replaced and any
            // earlier no-more-data state is cleared.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(resData.rows)
            } else {
                mAdapter.addData(resData.rows)
            }
        } else {
            multipleStatusView.showEmpty()
        }
    }

    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishLoadMore(false)
        // Rolls back the load-more increment so the next attempt asks for the same page again: a
        // failed request at 24 returns skip to 12, and the next load-more asks for 24 again.
        if (skip > 0) skip -= rows
    }
}
