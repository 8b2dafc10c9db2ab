/*
 * Shows a paged two-column grid of the user's collected videos for one category, fetched through
 * the presenter with skip/rows paging. The category string comes from the arguments set by
 * onNewInstance. lazyLoad fetches the first page, and pull-to-refresh, retry and EventBus login,
 * collect or uncollect events restart from skip 0. Load-more advances skip by rows. getData posts
 * the current paging state, and the presenter answers through onGetCollectVideoResult or onError,
 * which finish the refresh layout and either replace or append adapter data. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.CollectVideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.CollectVideoView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_collect_video.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class CollectVideoFragment : BaseLazyMvpFragment<CollectVideoPresenter>(), CollectVideoView {
    /**
     * 视频列表adapter
     */
    private lateinit var mAdapter: MovieAdapter

    /**
     * Offset of the next page to request; 0 means the first page, whose result replaces the list
     * instead of being appended.
     */
    private var skip: Int = 0
    /**
     * Page size sent to the server, and also the threshold used to detect the last page.
     */
    private var rows: Int = 12
    private var type: String = VALUE_LONG_MOVIE

    companion object {
        const val KEY_CATE_TYPE = "KEY_CATE_TYPE"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"

        /**
         * Creates the fragment with the category stored under KEY_CATE_TYPE, which initView reads
         * back.
         */
        fun onNewInstance(type: String): CollectVideoFragment {
            val fragment = CollectVideoFragment()
            val args = Bundle()
            args.putString(KEY_CATE_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // The view must be attached to the injected presenter so that results can be delivered
        // back to this fragment.
        mPresenter.mView = this
    }

    override fun setContentView(): Int {
        return R.layout.fragment_collect_video
    }

    override fun initView() {
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Falls back to VALUE_LONG_MOVIE when the arguments or the key are missing.
        type = (arguments?.getString(KEY_CATE_TYPE)) ?: VALUE_LONG_MOVIE
        if (type == VALUE_LONG_MOVIE) {
            mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, type, true)
            rvCollectVideo.layoutManager = GridLayoutManager(context, 2)
        } else {
            mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, type, true)
            rvCollectVideo.layoutManager = GridLayoutManager(context, 2)
        }
        rvCollectVideo.adapter = mAdapter
        // Opens the player with the category and the clicked item's id converted to Long.
        mAdapter.setOnItemClickListener { _, _, position ->
            AnkoInternals.internalStartActivity(
                requireActivity(),
                VideoDisplayActivity::class.java,
                arrayOf(
                    "VIDEO_TYPE" to type,
                    "VIDEO_ID" to mAdapter.data[position].id.toLong()
                )
            )
        }

        //作用，添加后，想让哪个View显示就调用哪个View的show~方法
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Switches between the empty and content states whenever the whole data set is
            // reported changed.
            override fun onChanged() {
                super.onChanged()
                if (mAdapter.data.isEmpty()) {
                    multipleStatusView.showEmpty()
                } else {
                    multipleStatusView.showContent()
                }
            }
        })
        initSmartRefreshLayout()

        multipleStatusView.setOnRetryClickListener {
            multipleStatusView.showLoading()
            // A retry always starts again from the first page.
            skip = 0
            getData()
        }
    }

    private fun initSmartRefreshLayout() {
        smart_refresh_layout.setOnRefreshListener {
            // Clears the list before page 0 is reloaded.
            mAdapter.setNewData(null)
            skip = 0
            getData()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // Moves to the next page, for example from 12 to 24 with rows 12; onError rolls this
            // back if the request fails.
            skip += rows
            getData()
        }
    }

    override fun lazyLoad() {
        multipleStatusView.showLoading()
        getData()
    }

    private fun getData() {
        // A LinkedHashMap keeps the keys in insertion order in the JSON body.
        val params = linkedMapOf<String, Any>().apply {
            this.put("type", type)
            this.put("skip", skip)
            this.put("rows", rows)
        }
        mPresenter.getVideoCollects(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params)))
    }

    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore(false)
        // Undoes the load-more step so that a retry requests the same page: a failed skip of 24
        // returns to 12, and a skip of 0 stays at 0.
        if (skip > 0) {
            skip -= rows
        }
    }

    override fun onAnotherLogin() {
        super.onAnotherLogin()
    }

    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        // Login, collect and uncollect events each reload from the first page, so the list matches
        // the server.
        skip = 0
        getData()
    }

    @Subscribe
    fun onCollectVideo(event: CollectVideoEvent) {
        skip = 0
        getData()
    }

    @Subscribe
    fun onUnCollectVideo(event: UnCollectVideoEvent) {
        skip = 0
        getData()
    }

    override fun onGetCollectVideoResult(result: NullableResult<VideoListBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val bean = result.get()
            // A short page means the end of the list: with rows 12, receiving 5 items stops
            // further load-more.
            if (bean.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            // The first page replaces the data and re-enables load-more, which an earlier short
            // page may have turned off.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(bean.rows)
            } else {
                mAdapter.addData(bean.rows)
            }
        } else {
            // An absent result shows the empty state on any page.
            multipleStatusView.showEmpty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
