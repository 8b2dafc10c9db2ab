/*
 * Shows stars grouped by the upper-case first letter of their names, with a horizontal filter row
 * above the list and a letter side bar for jumping between groups. Picking a filter stores its
 * number in gValue and calls searchStars, which clears the list and asks the presenter for the
 * first page. Results come back in onGetStarsResult, which merges the rows into per-letter groups
 * and keeps the groups in alphabetical order. Each group's load-more button asks for more rows of
 * that letter only, skipping the stars it already holds. Collect and uncollect events from
 * EventBus go to the presenter, and each reply shows a toast.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarGroupBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectStarEvent
import com.mobile.ftfx_xatrjych.enity.StarFilterMenuEntity
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.StarPresenter
import com.mobile.ftfx_xatrjych.presenter.view.StarView
import com.mobile.ftfx_xatrjych.ui.adapter.StarClassifyAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.StarFilterMenuAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.WaveSideBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_find_star.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindStarFragment : BaseLazyMvpFragment<StarPresenter>(), StarView {
    /**
     * Page size sent in every star request, for both the first page and each load-more.
     */
    private var rows = 9
    /**
     * Current filter value, where -1 means no filter; searchStars then leaves out "g", but
     * load-more still sends it, even as -1.
     */
    private var gValue = -1
    private var mMenuAdapter: StarFilterMenuAdapter? = null
    private lateinit var mAdapter: StarClassifyAdapter
    private val letters = hashSetOf<String>()
    override fun initView() {
        // The guard keeps EventBus from registering this fragment twice, which EventBus rejects
        // with an exception, if initView runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initRecyclerHeader()
        initRecycler()
        // Pull-to-refresh and load-more are both off here; if refresh were turned on, its listener
        // would reload with no filter rather than the current gValue.
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                searchStars(-1)
            }
        })
        waveSideBar.setOnTouchLetterChangeListener(object : WaveSideBar.OnTouchLetterChangeListener {
            override fun onLetterChange(s: String) {
                // Group letters are unique after merging, so at most one group matches; the offset
                // scroll puts that group's header at the top of the list.
                mAdapter.data.forEachIndexed { index, star ->
                    if (star.fc == s) {
                        recyclerView.smoothScrollToPosition(index)
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        lm.scrollToPositionWithOffset(index, 0)
                    }
                }
            }
        })
    }

    private fun initRecyclerHeader() {
        val data = mutableListOf<StarFilterMenuEntity>()
        val title = Utils.getTextResoure("mx_filter_title")
        val values = JsonReaderUtils.getInstance().stringForKeys("othercfg","mx_filter_values")
        val custom: List<StarFilterMenuEntity> = Gson().fromJson<List<StarFilterMenuEntity>>(values, object : TypeToken<List<StarFilterMenuEntity>>() {}.type)
        custom.forEach { s ->
            data.add(s)
        }
        // An "all" entry with an empty prop is put first and marked selected, but only when the
        // config gives at least one filter; its empty prop turns into gValue -1 below.
        if(data.size>0){
            data.add(0,StarFilterMenuEntity("",title,true))
        }
        val recyclerView = RecyclerView(context!!)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.HORIZONTAL

        val adapter = StarFilterMenuAdapter(R.layout.item_filter_menu_layout)
        recyclerView.adapter = adapter

        // Works as a single choice: every entry is cleared, the tapped one is selected, and the
        // whole menu is redrawn.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.data as MutableList<StarFilterMenuEntity>).forEach {
                it.isSelect = false
            }
            val item = (adapter.data[position] as StarFilterMenuEntity)
            item.isSelect = true
            adapter.notifyDataSetChanged()
            if (item.prop.length > 0) {
                // The prop must be an integer string; for example, prop "2" gives gValue 2 and a
                // request with "g":2.
                gValue = item.prop.toInt()
            } else {
                gValue = -1
            }
            searchStars(gValue)
        }
        adapter.setNewData(data)

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        lp.topMargin = SizeUtils.dp2px(5f)
        // The menu is added as the only row inside llFilterContainer, 5dp below its top.
        llFilterContainer.addView(recyclerView, lp)
    }

    /**
     * Called when the fragment is first shown, so the first load uses whatever filter is set, -1
     * at the start.
     */
    override fun lazyLoad() {
        searchStars(gValue)
    }

    private fun searchStars(gValue: Int) {
        // The old groups are dropped first; otherwise onGetStarsResult would merge the new
        // filter's rows into the previous filter's groups.
        mAdapter.setNewData(null)
        val map = mutableMapOf<String, Any>()
        map["skip"] = 0
        map["rows"] = rows
        // For example, gValue 3 gives the body {"skip":0,"rows":9,"g":3}, and gValue -1 gives
        // {"skip":0,"rows":9}.
        if (gValue != -1) {
            map["g"] = gValue
        }
        val requestBody =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map))
        mPresenter.findStars(requestBody)
    }

    private fun initRecycler() {
        mAdapter = StarClassifyAdapter(R.layout.item_star_layout)
        recyclerView
            .setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.item_empty_layout, recyclerView)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.flLoadMore -> {
                    val map = mutableMapOf<String, Any>()
                    // skips is the number of stars the group already shows, so a group "A" holding
                    // 9 stars asks for skip 9, rows 9, fc "A"; the reply is appended to that same
                    // group.
                    val item = (mAdapter.data[position] as StarGroupBean)
                    map["skip"] = item.skips
                    map["rows"] = rows
                    map["fc"] = item.fc
                    map["g"] = gValue
                    val requestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                        Gson().toJson(map))
                    mPresenter.findStars(requestBody)
                }
            }
        }
    }

    override fun setContentView() = R.layout.fragment_find_star

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        // The presenter sends its results back through the StarView methods of this fragment.
        mPresenter.mView = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onError(text: String) {
        super.onError(text)
        // Stops the refresh spinner on failure as well as on success.
        smart_refresh_layout.finishRefresh()
    }

    override fun onGetStarsResult(result: NullableResult<StarListBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val data = result.get()
            // An empty page leaves the list as it is, which after searchStars is the empty view.
            if (data.rows == null || data.rows.isEmpty()) {
                ToastUtils.showShort("没有更多数据了")
                return
            }
            // Group the stars by their upper-case first letter
            data.rows
                .sortedBy { it.firstCode }
                .forEach { item ->
                    val key = item.firstCode!!.toUpperCase()
                    // Finds the index of the group for this letter, or keeps -1 when no group has
                    // it yet.
                    var idx = -1
                    mAdapter.data.forEachIndexed { index, star ->
                        if (star.fc == key) {
                            idx = index
                        }
                    }
                    if (idx == -1) {
                        val list = mutableListOf<StarListBean.Row?>()
                        list.add(item)
                        // A new group starts with a skips count of 1, the size of its first list.
                        val item = StarGroupBean(key, list.size, list)
                        mAdapter.addData(item)
                    } else {
                        mAdapter.data[idx].stars.add(item)
                        // skips is kept equal to the number of stars, so the next load-more
                        // continues from the end of the group.
                        mAdapter.data[idx].skips = mAdapter.data[idx].stars.size
                    }
                }
            var datas = mAdapter.data
            if (datas.size > 1) {
                // New letters are appended at the end, so the groups are sorted again in place;
                // for example, [B] plus a new A becomes [B, A], then [A, B].
                datas.sortBy { it.fc }
            }
            mAdapter.notifyDataSetChanged()
        } else {
            ToastUtils.showShort("没有更多数据了")
        }
    }

    override fun onGetStarsDetailResult(result: NullableResult<StarDetailBean>) {

    }

    @Subscribe()
    fun onCollectStarEvent(event: CollectStarEvent) {
        // The body is always {"type":"mx"}, and the star id goes as a separate argument.
        val map = mutableMapOf<String, Any>()
        map["type"] = "mx"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map))
        mPresenter.collectStar(event.row.id.toString(), requestBody)
    }

    @Subscribe()
    fun onUnCollectStarEvent(event: UnCollectStarEvent) {
        val map = mutableMapOf<String, Any>()
        map["type"] = "mx"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map))
        mPresenter.unCollectStar(event.row.id.toString(), requestBody)
    }

    override fun onCollectStarResult(result: NullableResult<Any>) {
        // The toast is shown whatever the result holds.
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectStarResult(result: NullableResult<Any>) {
        ToastUtils.showShort("取消收藏")
    }

    override fun ongetMxVideoResult(result: NullableResult<VideoListBean>) {

    }
}
