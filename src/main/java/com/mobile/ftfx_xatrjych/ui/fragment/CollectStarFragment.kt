/*
 * Shows a paged list of StarListBean rows, loaded lazily through the presenter and reloaded by
 * pull-to-refresh, load-more, retry and login. The skip offset is the paging state they share:
 * refresh, retry and login reset it to 0, load-more advances it by rows before requesting, and
 * onError steps it back. onGetCollectStarResult replaces the list when skip is 0 and appends
 * otherwise. EventBus collect and uncollect events edit the adapter list in place, and an adapter
 * observer switches the status view between empty and content.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.CollectStarPresenter
import com.mobile.ftfx_xatrjych.presenter.view.CollectStarView
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.adapter.StarAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_collect_star.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class CollectStarFragment : BaseLazyMvpFragment<CollectStarPresenter>(), CollectStarView {

    private lateinit var mAdapter: StarAdapter
    /**
     * skip is the row offset sent in each request and rows is the page size, so after two
     * load-mores skip is 20.
     */
    private var skip = 0
    private var rows = 10

    override fun setContentView(): Int = R.layout.fragment_collect_star

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule())
                .build().inject(this)
        // The presenter reports results through this view, so it must be set before any getData
        // call.
        mPresenter.mView = this
    }

    override fun initView() {
        // The guard prevents a second registration if initView runs again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mAdapter = StarAdapter(R.layout.item_find_star_layout)
        with(rvCollectStar) {
            adapter = mAdapter
        }
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val data = mAdapter.data[position] as StarListBean.Row
            when (view.id) {
                com.wy.jglh_izvvlist.R.id.ivStarCover -> {
                    AnkoInternals.internalStartActivity(requireActivity(), StarDetailActivity::class.java, arrayOf("STAR_NAME" to data.name))
                }
            }
        }
        // Only full-change notifications reach onChanged, such as notifyDataSetChanged from the
        // event handlers below.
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
        initRefreshLayout()
    }

    override fun lazyLoad() {
        multipleStatusView.showLoading()
        getData()
    }

    private fun initRefreshLayout() {
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            getData()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // The offset moves before the request, so from 0 it becomes 10 and the server is asked
            // for rows starting at 10.
            skip += rows
            getData()
        }
        multipleStatusView.setOnRetryClickListener {
            multipleStatusView.showLoading()
            skip = 0
            getData()
        }
    }

    private fun getData() {
        val map = mutableMapOf<String, Any>()
        map["type"] = "mx"
        map["skip"] = skip
        map["rows"] = rows
        // Serializes to a body like {"type":"mx","skip":10,"rows":10}.
        val jsonObject = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject)
        mPresenter.getStarCollects(body)
    }

    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore(false)
        // Undoes the load-more advance so the next attempt asks for the same page again, e.g. 20
        // back to 10. The check keeps skip from going below 0 after a failed first-page load.
        if (skip > 0) skip -= rows
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun noNetwork() {
        multipleStatusView.showNoNetwork()
    }

    /**
     * 用户登录后重新加载
     */
    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        skip = 0
        getData()
    }

    /**
     * 收藏影星
     */
    @Subscribe
    fun onCollect(event: CollectStarEvent) {
        // A row whose id is already in the list is ignored, and a new row goes at the end.
        if (mAdapter.data.map { it.id }.contains(event.row.id).not()) {
            mAdapter.data.add(event.row)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 取消收藏影星
     */
    @Subscribe
    fun onUnCollect(event: UnCollectStarEvent) {
        // Only the last entry with a matching id is removed.
        val index = mAdapter.data.indexOfLast { it.id == event.row.id }
        if (index != -1) {
            mAdapter.data.removeAt(index)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetCollectStarResult(result: NullableResult<StarListBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val data = result.get()
            // A short page, such as 7 rows when 10 were asked for, means there is nothing more to
            // load.
            if (data.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            for (row in data.rows) {
                // Every row from this request is flagged as collected before it reaches the
                // adapter.
                row.collect = true
            }
            if (skip == 0) {
                // Clears an earlier no-more-data state so load-more works again after a reload
                // from the first page.
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(data.rows)
            } else {
                mAdapter.addData(data.rows)
            }
        } else {
            // An absent result shows the empty view even if rows are already on screen.
            multipleStatusView.showEmpty()
        }
    }

    override fun onAnotherLogin() {
    }

}
