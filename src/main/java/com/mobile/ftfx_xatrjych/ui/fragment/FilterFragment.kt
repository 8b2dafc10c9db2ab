/*
 * Shows a filterable, paged grid of videos for one page of the app. initView reads the cached
 * "AppConfig" JSON and gets the page's components either from the offline config or from the
 * presenter, whose answer arrives in getPageByIdResult. getPageInfoBean binds the first
 * component's filter conditions to a list, sets the grid column count and starts an automatic
 * refresh. That refresh, a filter change or a load-more calls getData. getData builds a JSON
 * request from the first dragList component, the start/num paging window, the sorts and every
 * selected condition, then hands it to the presenter with a FilterFragmentGetDataValueClosure. The
 * fields start, num, dragList, sorts, listAll and gridHang are shared by all these paths.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.Conditions
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.Sort
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.MyListView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.FilterAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.HomeColumnItemAdapter2
import com.mobile.ftfx_xatrjych.ui.adapter.TVplayAdapter
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R
import java.util.Arrays
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Implements TVplayView so the presenter can call back into this fragment, for example with
 * getPageByIdResult.
 */
class FilterFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // Points presenter callbacks at this fragment; the TVplayAdapter built in initView is also
        // handed this view.
        mPresenter.mView = this
    }

    /**
     * The last component list taken from the page result or the offline config. The refresh
     * listener rebuilds its lists from it, so while it is null a refresh only ends the refresh
     * indicator.
     */
    internal var components: List<Component>? = null

    /**
     * Assigned only in initView, and only when a cached AppConfig exists; the load-more listener
     * checks isInitialized before using it.
     */
    internal lateinit var mAdapter: TVplayAdapter

    private var column_more_tv: TextView? = null
    private var mBottomAdapter: HomeColumnItemAdapter2? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var exitTime: Long = 0
    private var listName: TextView? = null
    private var titleNameGroup: LinearLayout? = null

    private var headList: RecyclerView? = null
    var flag = false
    var sorts: ArrayList<Sort>? = null

    private var recyclerViewHeader: View? = null

    private var pageId = ""
    private var titlev1 = ""

    override fun initView() {
        // The "id" and "title" arguments must be set, as onNewInstance does. The !! throws when
        // the fragment has no arguments bundle.
        pageId = arguments?.getString("id", "")!!
        titlev1 = arguments?.getString("title", "")!!

        // If no AppConfig is cached, only a toast is shown: no adapter is created and no data is
        // requested.
        val onConfigSuccess = ACache.get(activity).getAsString("AppConfig")
        if (!TextUtils.isEmpty(onConfigSuccess)) {
            val settingMdule = Gson().fromJson(onConfigSuccess, SettingMdule::class.java)
            mAdapter = TVplayAdapter(mPresenter, mPresenter.mView)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
            // Offline mode takes its components from the cached config; otherwise the page is
            // fetched by id and the result reaches getPageByIdResult.
            if (settingMdule.isOffline) {
                // Offline mode: use the components of the first cached filter page
                run breaking@{
                    // return@breaking leaves the run block, so only the first "filter_page" page
                    // is used.
                    settingMdule.pages.forEach {
                        if (it.type == "filter_page") {
                            getPageInfoBean(it.components)
                            return@breaking
                        }
                    }
                }
            } else {
                mPresenter.getPageById(pageId)
            }
            if (!TextUtils.isEmpty(titlev1)) {
                requireView().findViewById<TextView>(R.id.tv_title).text = titlev1
            } else {
                requireView().findViewById<TextView>(R.id.tv_title).text = "分类"
            }
            // The guard keeps the fragment from registering with EventBus a second time, which
            // EventBus rejects; onDestroy unregisters it.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            Toast.makeText(requireActivity(), "AppConfig null", Toast.LENGTH_SHORT).show()
        }

        // Resets paging, walks the stored components again and recomputes the column count. It
        // then empties the adapter and requests the first page. Example: styles with cells 3 and
        // rows 4 give gridHang 3, num 12 and start 0.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnRefreshListener {
                if (components != null) {
                    objectList.clear()
                    start = 0
                    num = 10
                    for (item in components!!) {
                        if (item.type == "fix_ad") {
                            requireView().findViewById<RelativeLayout>(R.id.fix_ad_group).setVisible(
                                true
                            )
                        } else if (item.type == "video_drag_list") {
                            dragList.add(item)
                        }
                        objectList.add(item)
                    }
                    if (dragList.size > 0 && dragList[0] is Component) {
                        if (dragList[0].styles != null) {
                            gridHang = dragList[0].styles.cells
                        } else if (convertValue != null && convertValue.defaultStyle != null) {
                            // A default style with 0 cells is turned into 1 column on this path.
                            gridHang =
                                if (convertValue.defaultStyle!!.cells == 0) 1 else convertValue.defaultStyle!!.cells
                        }
                    }
                    // Any count below 1, including the initial field value of 1 when nothing else
                    // was set, falls back to 2 columns.
                    if (gridHang < 1) {
                        gridHang = 2
                    }
                    mAdapter.setGridHang(gridHang)
                    layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(
                        requireView().findViewById<RecyclerView>(R.id.recyclerView),
                        mAdapter,
                        mAdapter.getGridHang()
                    )
                    mAdapter.getComponentTvList().clear()
                    mAdapter.notifyDataSetChanged()
                    if (mAdapter != null) {
                        if (dragList!!.size > 0 && dragList[0] is Component) {
                            val item = dragList[0]
                            // The page size is cells × rows, or 10 when there are no styles or the
                            // product is 0. getData raises any value below 10 to 10 in any case.
                            num = if (item.styles != null) item.styles.cells * item.styles.rows else 0
                            if (num == 0) {
                                num = 10
                            }
                            start = 0
                            showLoading()
                            getData(item)
                        }
                    }
                }
                // The refresh indicator ends as soon as the request is sent; the waiting dialog
                // opened by showLoading stands in for it while the request is pending.
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                    .finishRefresh()
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
            ScrollListener()
        )
        // Each load-more moves the window forward by the current page size. With num 12, start
        // goes 0, 12, 24 and so on. Without an adapter or a drag component the indicator is ended
        // at once.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnLoadMoreListener {
                if (::mAdapter.isInitialized) {
                    if (dragList!!.size > 0 && dragList!![0] is Component) {
                        val item: Component = dragList!![0]
                        start = start + num

                        getData(item)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                            .finishLoadMore()
                    }
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                        .finishLoadMore()
                }
            }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // A false dark-font setting gives light status bar icons over this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    var isLoadData = false

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        // Set as soon as any result arrives, even when that result has no data.
        isLoadData = true
        if (result.data == null) {
            return
        }
        this.components = result.get().components

        if (this.components == null) {
            return
        }

        getPageInfoBean(this.components!!)
    }

    /**
     * The conditions of the first component. getData reads it with !!, so getData may run only
     * after getPageInfoBean has set it.
     */
    var listAll: ArrayList<Conditions>? = null
    /**
     * Adds every component to objectList and every "filter" component to dragList, then stops
     * early unless the first component has a non-empty conditions list. The additions above that
     * check are kept even when it returns early.
     */
    fun getPageInfoBean(
        componentsAll: List<Component>?,
    ) {
        this.components = componentsAll
        if (componentsAll == null) {
            return
        }
        for (item in componentsAll) {
            if (item.type == "fix_ad") {
                requireView().findViewById<RelativeLayout>(R.id.fix_ad_group).setVisible(true)
            } else if (item.type == "filter") {
                dragList.add(item)
            }
            objectList.add(item)
        }

        if (this.components != null) {
            if (this.components!!.size == 0) {
                return
            }
            if (components!![0].datas == null) {
                return
            }

            if (components!![0].datas!!.conditions == null) {
                return
            }

            if (components!![0].datas!!.conditions.size == 0) {
                return
            }
            listAll = components!![0].datas!!.conditions as ArrayList<Conditions>?
            if (listAll == null) {
                return
            }
            if (components!![0].datas!!.sorts != null && components!![0].datas!!.sorts.size > 0) {
                // sorts is assigned only from a non-empty list, so the joining in getData always
                // has at least one entry to trim.
                sorts = components!![0].datas!!.sorts as ArrayList<Sort>
            }
            // Renders one row per condition. Its click callback, set below, starts a new query
            // from the first page.
            val con = FilterAdapter(activity, listAll)
            requireView().findViewById<MyListView>(R.id.listview_filter).setAdapter(con)
            requireView().findViewById<MyListView>(R.id.listview_filter).setDividerHeight(0)

            if (dragList.size > 0 && dragList[0] is Component) {
                if (dragList[0].styles != null) {
                    gridHang = dragList[0].styles.cells
                } else if (convertValue != null && convertValue.defaultStyle != null) {
                    // Unlike the refresh path, 0 cells are not turned into 1 here. The check below
                    // then makes it 2 columns.
                    gridHang = convertValue.defaultStyle!!.cells
                }
            }
            if (gridHang < 1) {
                gridHang = 2
            }
            mAdapter.setGridHang(gridHang)
            layoutManager =
                RecyclerViewHelper.StaggeredLayoutDisplay(
                    requireView().findViewById<RecyclerView>(R.id.recyclerView),
                    mAdapter,
                    mAdapter.getGridHang()
                )

            // Passes the default style's pic_prop to the adapter when the video config defines
            // one.
            if (convertValue != null && convertValue.defaultStyle != null && convertValue.defaultStyle!!.pic_prop != null) {
                mAdapter.setPic_prop(convertValue.defaultStyle!!.pic_prop)
            }
            mAdapter.notifyDataSetChanged()
            // Fires the refresh listener, which issues the first data request.
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()

            // A change of filter resets the window to start 0 with num taken from the styles (10
            // without styles), clears the shown items and queries again with flag set to true.
            con.setOnClickLister(object : FilterAdapter.OnClickLister {
                override fun getData() {
                    if (dragList.size > 0 && dragList[0] is Component) {
                        val item = dragList[0]
                        num = if (item.styles != null) item.styles.cells * item.styles.rows else 10
                        start = 0
                        mAdapter.getComponentTvList().clear()
                        mAdapter.notifyDataSetChanged()
                        showLoading()
                        flag = true
                        getData(item)
                    }
                }
            })
            // An item click ignores the position: it opens SearchActivity with no extras and logs
            // a "search" analytics event with an empty map.
            mAdapter.setOnKotlinItemClickListener(object : TVplayAdapter.IKotlinItemClickListener {
                override fun onItemClickListener(position: Int) {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        SearchActivity::class.java,
                        arrayOf<Pair<String, Any?>>()
                    )
                    val map = HashMap<String, String>()
                    AnalyticsUtils.setFlag(context!!, "search", map)
                }
            })

        }
    }

    /**
     * A buffer sized to the span count, reused on each scroll for findLastVisibleItemPositions.
     */
    private var last: IntArray? = null
    private var skip = 0
    internal var start = 0
    private var rows = 10

    /**
     * Replaced before use by a value of at least 1 in every shown path that sets the adapter's
     * grid.
     */
    var gridHang = 1
    internal var num = 10

    /**
     * Turns the component's datas into a request map; empty string fields are left out. item.datas
     * and listAll must be non-null. Later writes replace earlier ones, so the sorts and conditions
     * below override by, order and any filter key set from datas.
     */
    private fun getData(item: Component) {
        val datas = item.datas!!
        val map = mutableMapOf<String, Any>()
        if (!TextUtils.isEmpty(datas.area)) {
            map["area"] = datas.area
        }
        if (!TextUtils.isEmpty(datas.by)) {
            map["by"] = datas.by
        }
        if (!TextUtils.isEmpty(datas.ext_type)) {
            map["ext_type"] = datas.ext_type
        }
        if (!TextUtils.isEmpty(datas.hits_condition) && !TextUtils.isEmpty(datas.hits_type) && !TextUtils.isEmpty(
                datas.hits_value
            )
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
        // The paging window: start is the offset and num the count. num is raised to at least 10
        // and the field itself is changed, so later load-more steps move by the raised value.
        map["start"] = start
        if (num < 10) {
            num = 10
        }
        map["num"] = num
        map["paging"] = true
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
        // A level of 0 means no level filter and is not sent.
        if (datas.level != 0) {
            map["level"] = datas.level
        }

        // Join all sort fields into comma-separated "by" and "order" values
        if (sorts != null) {
            // Each sort adds a trailing comma, and the substring calls remove the last one.
            // Example: sorts (by=time, order=desc) and (by=hits, order=asc) give by "time,hits"
            // and order "desc,asc".
            var order = ""
            var by = ""
            for (sort in sorts!!) {
                order += "${sort.order},"
                by += "${sort.by},"
            }
            by =
                by.substring(0, by.length - 1)
            map["by"] = by
            order =
                order.substring(0, order.length - 1)
            map["order"] = order
        }

        // An "other" condition with a selection other than "desc,desc" or "asc,desc" makes its own
        // type the primary sort key. The secondary key is the second sort's by, or "time" when
        // there is none. Example: type "hits", descOrder true and a second sort by "score" give by
        // "hits,score" and order "desc,desc".
        for (item in listAll!!) {
            if (item.filterType == "other" && item.defaultTextSelect != "" && item.defaultTextSelect != "desc,desc" && item.defaultTextSelect != "asc,desc") {
                if (item.descOrder) {
                    if (sorts != null) {
                        if (sorts!!.size > 1) {
                            map["by"] = "${item.type},${sorts!![1].by}"
                            map["order"] = "desc,desc"
                        } else {
                            map["by"] = "${item.type},time"
                            map["order"] = "desc,desc"
                        }
                    } else {
                        map["by"] = "${item.type},time"
                        map["order"] = "desc,desc"
                    }
                } else {
                    if (sorts != null) {
                        if (sorts!!.size > 1) {
                            map["by"] = "${item.type},${sorts!![1].by}"
                            map["order"] = "asc,desc"
                        } else {
                            map["by"] = "${item.type},time"
                            map["order"] = "asc,desc"
                        }
                    } else {
                        map["by"] = "${item.type},time"
                        map["order"] = "asc,desc"
                    }
                }
            }

            // Every other selected condition is sent under its filterType key with the selected
            // text. The one exception is a "type" condition, which sends the condition's type
            // field.
            if (!TextUtils.isEmpty(item.defaultTextSelect) && item.filterType != "other") {
                if (item.filterType == "type") {
                    map[item.filterType] = item.type
                } else {
                    map[item.filterType] = item.defaultTextSelect

                }
            }
        }

        // The map is serialized to JSON by Gson and sent as the body with a UTF-8 JSON media type.
        val json = Gson().toJson(map)
        val compress: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            json
        )
        // The result of this request is handled by the closure, which receives this fragment, the
        // component and the view.
        val subscriber =
            FilterFragmentGetDataValueClosure(this, item, mPresenter.mView)
        mPresenter.getTVpalyData(compress, subscriber)
    }


    /**
     * Tracks the highest adapter position visible in any column of the staggered grid.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        var lastVisibleItemPosition: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This is false until the refresh or setup path has created the grid layout manager,
            // so scrolls before then are ignored.
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                // Each span reports its own last position, so sorting puts the largest at the end.
                // Example: two spans reporting [8, 7] give 8.
                Arrays.sort(lastVisibleItemPositions)
                lastVisibleItemPosition = lastVisibleItemPositions.last()

            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

    }


    override fun setContentView(): Int {
        return R.layout.fragment_filter
    }

    private fun initData() {

    }


    /**
     * Receives the EventBus events the fragment registered for in initView; only events of type
     * "loadData" are acted on.
     */
    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type == "loadData") {
            initData()
        }
    }

    override fun lazyLoad() {
    }

    override fun showLoading() {
        WaitingDialog.openPragressDialog(context)
    }

    override fun hideLoading() {
        WaitingDialog.closePragressDialog()
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    /**
     * The "videocfg" map is turned into JSON and parsed again to convert it into
     * VideoConfigEntityV2. This happens when the fragment is constructed, and its defaultStyle
     * supplies the fallback column count and pic_prop.
     */
    val videocfgJson = JsonReaderUtils.getInstance().mapForKey("videocfg")
    var gson = Gson()
    val convertValue = gson.fromJson(gson.toJson(videocfgJson), VideoConfigEntityV2::class.java)

    /**
     * Every component in arrival order; the refresh listener clears it before walking the
     * components again.
     */
    val objectList = ArrayList<Any>()


    /**
     * Components that drive data requests; only the first one is ever queried.
     */
    var dragList = mutableListOf<Component>()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"
        /**
         * Stores the page id and title under the same "id" and "title" keys that initView reads.
         */
        fun onNewInstance(pageid: String, title: String): FilterFragment {
            val fragment = FilterFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
