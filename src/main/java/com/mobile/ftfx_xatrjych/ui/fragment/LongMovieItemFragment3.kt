/*
 * Shows one tab of a channel screen. The tab's component list arrives as JSON in the fragment
 * arguments, may be enriched with banner items from the repository, and is flattened into a
 * staggered grid driven by LongMovieItemAdapter4. initDatas runs once and either takes the banner
 * path or goes straight to showData; showData reads the ad channel settings and then calls mapper,
 * which fills objectList and requests the first page for the first video_drag_list component
 * through the presenter. ScrollListener and the swipe-refresh listener reuse mapper and getData2
 * for further pages and refresh. Adapter item callbacks can open a web-content popup built by
 * showPopupWindow, whose buttons map action strings to dismissing, toasts or opening pages.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.BannerNotice
import com.mobile.ftfx_xatrjych.data.bean.ChildComponent
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.ui.adapter.DragVideoListAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter3
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter4
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.wy.ftfx_xatrjych.R

import io.reactivex.disposables.Disposable

import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_long_movie_item3.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.support.v4.startActivity

class LongMovieItemFragment3 : BaseLazyMvpFragment<VideoPresenter>(), VideoView {
    /**
     * Set at the start of initDatas, before any data is read, so every later call returns at once
     * even when the first call stopped early.
     */
    private var isLoadFrist: Boolean = false//数据是否加载完毕
    /**
     * Raw ChildComponent JSON from the TAB_ITEM_JSON argument; when empty, only a pull-to-refresh
     * listener that stops the spinner is wired.
     */
    private var tabItemJson: String = ""
    private lateinit var tabItemData: ChildComponent
    private var titlesList: MutableList<String>? = null
    protected var manager: FragmentManager? = null
    /**
     * Working copy of the tab's components; the banner error path replaces it with a filtered
     * list, and mapper and the refresh listener read it.
     */
    private lateinit var tabItemComponents: MutableList<ComponentX>
    private lateinit var mAdapter: LongMovieItemAdapter3
    lateinit var mAdapter4: LongMovieItemAdapter4
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set by showData to the last vaas_ component type found and read by lazyLoad; stays empty
     * when no such component exists.
     */
    private var type: String = ""

    /**
     * True once ScrollListener has asked for another drag-list page; while it stays true, further
     * scroll-to-end events return without a request.
     */
    var flagLoad = false
    /**
     * When non-null, pull-to-refresh only stops the spinner, and setUserVisibleHint forwards
     * visibility changes to the child fragments.
     */
    var fragment: Fragment? = null
    /**
     * Paging offset sent as start by getData2; the refresh listener resets it to 0 before
     * rebuilding the list.
     */
    var start = 0

    private var componentXData: ComponentXData = ComponentXData()

    private var stylesX: DefaultStyle = DefaultStyle()

    private var stylesX2: DefaultStyle = DefaultStyle()

    private var componentXData2: ComponentXData = ComponentXData()

    private var rows1: Int = 10
    private var rows2: Int = 10
    private var gridHang1: Int = 1
    private var gridHang2: Int = 1
    /**
     * Video config parsed from the videocfg entry in initDatas; mapper falls back to its
     * childStyle, then its defaultStyle, when the drag list has no styles.
     */
    private var convertValue: VideoConfigEntityV2? = VideoConfigEntityV2()
    private var bannerList: MutableList<Item>? = null
    private var mAdapter2: DragVideoListAdapter? = null

    private var skip1 = 0
    private var skip2 = 0
    /**
     * Reused buffer for StaggeredGridLayoutManager.findLastVisibleItemPositions, created on the
     * first scroll with one slot per span.
     */
    private var last: IntArray? = null

    /**
     * Filled by the Dagger component in injectComponent; here it is used only for the banner
     * request.
     */
    @Inject
    lateinit var repository: Repository

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        manager = childFragmentManager

    }

    companion object {

        const val TAB_ITEM_JSON = "TAB_ITEM_JSON"

        /**
         * Puts the tab JSON into the arguments under TAB_ITEM_JSON; initDatas reads it back with
         * the same key and throws when arguments are missing.
         */
        fun onNewInstance(json: String): LongMovieItemFragment3 {
            val view = LongMovieItemFragment3()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, json)
            view.arguments = bundle
            return view
        }

    }

    /**
     * The layout provides srl, relative_view, iv_none and recyclerView, which are reached through
     * the synthetic import.
     */
    override fun setContentView(): Int {
        return R.layout.fragment_long_movie_item3

    }

    /**
     * Must run before the presenter is used: it fills repository and mPresenter, then sets this
     * fragment as the presenter's mView.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        mPresenter!!.mView = this

    }

    override fun initView() {
    }

    /**
     * One-time setup. After styling the status bar, it parses the videocfg map, the tab JSON and
     * the cached AppConfig, then chooses between getBannerData and showData. Every early return
     * leaves isLoadFrist true, so a missing videocfg entry or empty tab JSON is not retried on a
     * later call.
     */
    fun initDatas() {
        if (isLoadFrist) {
            return
        }
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .navigationBarDarkIcon(false)

            .statusBarDarkFont(false)
            .init()
        isLoadFrist = true
        val map = JsonReaderUtils.getInstance().mapForKey("videocfg")
        if (map == null) {
            return
        }
        val gson = Gson()
        // Round-trips the untyped map through JSON so Gson can bind it to VideoConfigEntityV2.
        convertValue = gson.fromJson(gson.toJson(map), VideoConfigEntityV2::class.java)
        // Missing arguments throw; a missing key yields an empty string, which leads to the
        // early-return branch below.
        tabItemJson = arguments?.getString(TAB_ITEM_JSON, "") ?: throw NullPointerException()
        srl.setRefreshing(false)
        if (TextUtils.isEmpty(tabItemJson)) {
            srl?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    srl.setRefreshing(false)
                }
            })
            return
        }
        // Gson fills ChildComponent from the argument JSON; components is copied into a mutable
        // list so the banner path can replace item lists or filter entries.
        tabItemData = Gson().fromJson(tabItemJson, ChildComponent::class.java)
        tabItemComponents = tabItemData.components.toMutableList()

        // AppConfig must already be in the ACache store; isOffline selects the banner request,
        // otherwise the list is built without it.
        val mdule =
            Gson().fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java);
        if (mdule.isOffline) {
            getBannerData()
        } else {
            showData()
        }

    }

    private var bannerDisposable: Disposable? = null
    private var onJLSP = true
    private var onError = true

    /**
     * Asks the repository for banner data keyed by the tab id, on the schedulers from
     * RxjavaHelper. A result copies items into the matching components, a null result keeps them
     * unchanged, and an error removes banner and roll_notice components. Every path ends in
     * showData, so the list is built once per call.
     */
    private fun getBannerData() {

        this.repository.getBannerData("${tabItemData.id}")
            .compose(RxjavaHelper.applySchedulers())
            .subscribe(object : OtherObserver<BaseResp<Map<String, BannerNotice>>>() {
                override fun onSuccess(t: BaseResp<Map<String, BannerNotice>>?) {
                    if (t == null || t.result == null) {//如果banner信息为空跳过
                        showData()
                    } else {
                        // Keys are component ids as strings; for example, a component with id 42
                        // takes map["42"].items, and a matching entry without items throws.
                        var map = t.result!!
                        tabItemComponents.forEach {
                            if (map.containsKey("${it.id}")) {
                                it.items = (map["${it.id}"]?.items ?: throw NullPointerException())
                            }
                        }
                        showData()
                    }
                }

                // Without banner data, these two component types are dropped from both the working
                // list and tabItemData, so the adapter never receives them.
                override fun onError(errorMsg: String?) {
                    Log.d("getBannerData", errorMsg.toString())
                    var components: MutableList<ComponentX> = mutableListOf()
                    tabItemComponents.forEach {
                        if (it.type == "banner" || it.type == "roll_notice") {
                        } else {
                            components.add(it)
                        }
                    }
                    tabItemComponents = components
                    tabItemData.components = components
                    showData()
                }

                override fun onFinish() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroyView can dispose a request that is still in flight.
                    bannerDisposable = d
                }
            });
    }

    /**
     * Page size last sent by getData2; never below 10.
     */
    var num = 10
    /**
     * Ad channel by name; showData stores only SDK4 here.
     */
    var hashLoadsMap: HashMap<String, channelBean> = hashMapOf()
    /**
     * Ad slots keyed by channel name plus adkey: SDK4JLSP, SDK5BANNER, SDK5JLSP and SDK7BANNER.
     * Handed to LongMovieItemAdapter4 and read by loadAdsVideo.
     */
    var hashLoadsBannerMap: HashMap<String, adversModule> = hashMapOf()
    /**
     * video_drag_list components collected by showData; only the first one is shown and paged.
     */
    var dragList: MutableList<ComponentX> = mutableListOf()

    /**
     * Data block of the component most recently requested through getData2.
     */
    private var currentData: ComponentXData = ComponentXData()

    /**
     * Flat row list given to the adapter as listAll; mapper appends to it, and refresh clears it
     * first.
     */
    val objectList: ArrayList<Any> = arrayListOf()
    /**
     * Builds the grid once the components are final. It records the vaas_ type and the drag-list
     * components, attaches a scroll listener and a new adapter, reads the channels config into the
     * ad maps, then calls mapper and wires pull-to-refresh. Each call appends to dragList and adds
     * another scroll listener.
     */
    private fun showData() {

        // Later matches overwrite type, so with several vaas_ components, lazyLoad uses the last
        // one in list order.
        tabItemComponents.forEach {
            if (it.type == "vaas_douyin") {
                type = "vaas_douyin"
            }
            if (it.type == "vaas_kuaishou") {
                type = "vaas_kuaishou"
            }

            if (it.type == "vaas_feed") {
                type = "vaas_feed"
            }

            if (it.type == "video_drag_list") {
                dragList.add(it)
            }

        }
        relative_view.addOnScrollListener(ScrollListener())
        mAdapter4 = LongMovieItemAdapter4()
        mAdapter4.onVariantSelectListener = object : LongMovieItemAdapter4.PopupWindowListener {
            override fun showDescription(items: Item) {
                showPopupWindow(items)
            }
        }
        // Any parse error is swallowed, leaving the ad maps with whatever was stored before the
        // failure; the list is still built.
        try {
            val json =
                JsonReaderUtils.getInstance().stringForKey("channels").orEmpty()
            // An empty string or an empty JSON array skips ad setup entirely.
            if (!TextUtils.isEmpty(json) && json != "[]") {
                val list: MutableList<channelBean>? =
                    Gson().fromJson(json, object : TypeToken<MutableList<channelBean>>() {}.type)
                if (list != null && list.size > 0) {
                    list.forEach {
                        if (it.name == "SDK4") {
                            hashLoadsMap["SDK4"] = it
                            if (it.advers != null && it.advers!!.size > 0) {
                                it.advers!!.forEach {
                                    if (it.adkey == "VLIST") {
                                    }
                                    if (it.adkey == "VLIST_H") {
                                    }
                                    if (it.adkey == "JLSP") {
                                        hashLoadsBannerMap["SDK4JLSP"] = it
                                    }
                                    if (it.adkey == "VLIST_S") {
                                    }
                                }
                            }
                        }
                        // SDK5 slots are read only when App.isDDSDK is set, and its channel is not
                        // added to hashLoadsMap.
                        if (it.name == "SDK5" && App.isDDSDK) {
                            if (it.advers != null && it.advers!!.size > 0) {
                                it.advers!!.forEach {
                                    if (it.adkey == "BANNER") {
                                        hashLoadsBannerMap["SDK5BANNER"] = it
                                    }
                                    if (it.adkey == "JLSP") {
                                        hashLoadsBannerMap["SDK5JLSP"] = it
                                    }
                                }
                            }
                        }
                        if (it.name == "SDK7") {

                            if (it.advers != null && it.advers!!.size > 0) {
                                it.advers!!.forEach {
                                    if (it.adkey == "BANNER_2") {
                                        hashLoadsBannerMap["SDK7BANNER"] = it
                                    }

                                }
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
        }
        // The maps are handed over before mapper, so the first notifyDataSetChanged already sees
        // them.
        mAdapter4.hashLoadsBannerMap = hashLoadsBannerMap
        mAdapter4.hashLoadsMap = hashLoadsMap
        mapper(tabItemComponents)
        // Refresh rebuilds from tabItemComponents: start returns to 0, objectList is cleared, and
        // mapper re-adds every row and requests the first drag-list page again.
        srl?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (fragment!=null){
                    srl.setRefreshing(false)
                    return
                }
                start = 0
                objectList.clear()
                iv_none.visibility = View.GONE
                mapper(tabItemComponents)
                srl.setRefreshing(false)
            }
        })
    }


    private fun initRecycler() {
        mAdapter = LongMovieItemAdapter3(
            R.layout.item_long_movie_child_layout3,
            mPresenter,
            mPresenter!!.mView
        )
        recyclerView.adapter = mAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if ("search" == mAdapter.data[position].type) {
                startActivity<SearchActivity>()
                AnalyticsUtils.setFlag(context!!, "search", hashMapOf())
            }
        }
        mAdapter.setPreLoadNumber(10)
        mAdapter.registerAdapterDataObserver(object :
            androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() {

                super.onChanged()
                if (mAdapter.data.isEmpty()) {
                } else {
                }
            }
        })
    }


    /**
     * Builds the paging request for a drag-list component and sends it through
     * mPresenter.getVideos2. Only non-empty filter strings are added, start comes from the start
     * field, paging is always true, and level is sent only when it is not 0. A null num or level
     * throws at !!, as does a component without datas.
     */
    private fun getData2(componentX: ComponentX) {

        val propertyData = componentX.datas ?: throw NullPointerException()

        componentXData2 = propertyData
        currentData = componentX.datas ?: throw NullPointerException()
        val map: MutableMap<String, Any> = mutableMapOf()

        if (!TextUtils.isEmpty(componentXData2.area))
            map["area"] = componentXData2.area

        if (!TextUtils.isEmpty(componentXData2.by))
            map["by"] = componentXData2.by

        if (!TextUtils.isEmpty(componentXData2.ext_type))
            map["ext_type"] = componentXData2.ext_type

        if (!TextUtils.isEmpty(componentXData2.hits_condition))
            map["hits_condition"] = componentXData2.hits_condition

        if (!TextUtils.isEmpty(componentXData2.hits_type))
            map["hits_type"] = componentXData2.hits_type

        if (!TextUtils.isEmpty(componentXData2.hits_value))
            map["hits_value"] = componentXData2.hits_value

        if (!TextUtils.isEmpty(componentXData2.ids))
            map["ids"] = componentXData2.ids

        if (!TextUtils.isEmpty(componentXData2.lang))
            map["lang"] = componentXData2.lang

        if (!TextUtils.isEmpty(componentXData2.type))
            map["type"] = componentXData2.type

        map["start"] = start

        // 每页至少请求10条
        num = if (componentXData2.num!! < 10)
            10
        else
            componentXData2.num!!
        // Examples: a configured num of 6 sends 10, and 20 sends 20; the value sent is also kept
        // in num.
        map["num"] = num

        if (!TextUtils.isEmpty(componentXData2.order))
            map["order"] = componentXData2.order

        if (!TextUtils.isEmpty(componentXData2.rel))
            map["rel"] = componentXData2.rel

        map["paging"] = true

        if (!TextUtils.isEmpty(componentXData2.state))
            map["state"] = componentXData2.state

        if (!TextUtils.isEmpty(componentXData2.tag))
            map["tag"] = componentXData2.tag

        if (!TextUtils.isEmpty(componentXData2.time))
            map["time"] = componentXData2.time

        if (!TextUtils.isEmpty(componentXData2.timeadd))
            map["timeadd"] = componentXData2.timeadd

        if (!TextUtils.isEmpty(componentXData2.version))
            map["version"] = componentXData2.version

        if (!TextUtils.isEmpty(componentXData2.year))
            map["year"] = componentXData2.year

        if (!TextUtils.isEmpty(componentXData2.key))
            map["key"] = componentXData2.key

        if (!TextUtils.isEmpty(componentXData2.mid))
            map["mid"] = componentXData2.mid

        if (componentXData2.level!! != 0)
            map["level"] = componentXData2.level!!

        // Filters go as a JSON body; for a component with no filter strings and level 0 it is
        // {"start":0,"num":10,"paging":true}.
        val body =
            RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map)
            )
        Log.e("json:start" + start + ":num" + num, Gson().toJson(map));

        mPresenter.getVideos2(
            body, LongMovieItemFragment3Data2Subscriber(this, componentX, this)
        )
    }


    /**
     * Dispatches on the type set by showData; before showData runs, type is empty and no branch
     * matches.
     */
    override fun lazyLoad() {
        when (type) {
            "vaas_douyin" -> {
                showDouYinDefault()
            }
            "vaas_kuaishou" -> {
                showKSDefault()
            }
            "vaas_feed" -> {
                showChannelDefault()
            }

        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun noNetwork() {
    }

    override fun onError(text: String) {
        super.onError(text)
    }


    /**
     * Appends every component other than video_drag_list to objectList with isFlag reset, then
     * appends the first drag-list component at the end and starts its first page. It then sets the
     * span count, shows iv_none when there are no rows at all, installs the staggered layout and
     * refreshes the adapter.
     */
    fun mapper(componentXList: MutableList<ComponentX>) {
        componentXList.forEach {
            if (it.type != "video_drag_list") {
                it.isFlag = false
                objectList.add(it)
            }
        }
        // Style fallback for an unstyled drag list: childStyle first, then defaultStyle (which
        // also sets gridHang1 from its cells), then a built-in style with 1 cell, 10 rows and
        // 16:9.
        if (dragList.size > 0 && dragList[0] != null) {
            dragList[0].type = "video_drag_list";
            if (dragList[0].styles == null) {
                if (convertValue?.childStyle != null) {
                    stylesX = convertValue!!.childStyle!!
                } else {
                    if (convertValue?.defaultStyle != null) {
                        stylesX = convertValue!!.defaultStyle!!
                        gridHang1 = stylesX.cells!!
                    } else {
                        stylesX =
                            DefaultStyle(cells = 1, rows = 10, w = 16, h = 9, ratio = 16f / 9f)
                    }
                }
                dragList[0].styles = stylesX

            }


            objectList.add(dragList[0])
            // Starts the first page at the current start offset before the span count below is
            // set.
            getData2(dragList[0])
            // The span count comes from the drag list's cells; for example, the built-in style
            // gives 1 column.
            mAdapter4.gridHangv2 = dragList[0].styles!!.cells!!

        }
        // A span count of 0, for example from cells of 0, or no drag list while gridHangv2 is 0,
        // falls back to 2 columns.
        if (mAdapter4.gridHangv2 == 0) {
            mAdapter4.gridHangv2 = 2
        }
        if (objectList.size > 0 || dragList.size > 0) {
        } else {
            iv_none.visibility = View.VISIBLE
        }

        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(
            relative_view,
            mAdapter4,
            mAdapter4.gridHangv2
        )

        mAdapter4.presenter = mPresenter
        // Set after the layout manager is installed, so the notify below draws the full row list.
        mAdapter4.listAll = objectList
        mAdapter4.notifyDataSetChanged()
    }


    /**
     * Builds a one-off request for any component and sends it through mPresenter.getVideos1,
     * passing numer to the subscriber. A component without datas throws, and a null level passes
     * the != 0 test and then throws at !!.
     */
    fun getData1(componentX: ComponentX, numer: Int) {

        val instance: ComponentXData = componentX.datas ?: throw NullPointerException()
        val map = mutableMapOf<String, Any>()

        if (!TextUtils.isEmpty(instance.area))
            map["area"] = instance.area

        if (!TextUtils.isEmpty(instance.by))
            map["by"] = instance.by

        if (!TextUtils.isEmpty(instance.ext_type))
            map["ext_type"] = instance.ext_type

        // 点击量条件、类型、值三者齐全时才一起传
        if (!TextUtils.isEmpty(instance.hits_condition)
            && !TextUtils.isEmpty(instance.hits_type)
            && !TextUtils.isEmpty(instance.hits_value)
        ) {
            map["hits_condition"] = instance.hits_condition

            map["hits_type"] = instance.hits_type

            map["hits_value"] = instance.hits_value
        }

        if (!TextUtils.isEmpty(instance.ids))
            map["ids"] = instance.ids

        if (!TextUtils.isEmpty(instance.lang))
            map["lang"] = instance.lang

        if (!TextUtils.isEmpty(instance.type))
            map["type"] = instance.type

        // Start, num and paging are taken from the data unchanged, so the minimum page size of
        // getData2 does not apply here.
        map["start"] = instance.start

        map["num"] = instance.num

        if (!TextUtils.isEmpty(instance.order))
            map["order"] = instance.order

        map["paging"] = instance.paging

        if (!TextUtils.isEmpty(instance.rel))
            map["rel"] = instance.rel

        if (!TextUtils.isEmpty(instance.state))
            map["state"] = instance.state

        if (!TextUtils.isEmpty(instance.tag))
            map["tag"] = instance.tag

        if (!TextUtils.isEmpty(instance.time))
            map["time"] = instance.time

        if (!TextUtils.isEmpty(instance.timeadd))
            map["timeadd"] = instance.timeadd

        if (!TextUtils.isEmpty(instance.version))
            map["version"] = instance.version

        if (!TextUtils.isEmpty(instance.year))
            map["year"] = instance.year

        if (!TextUtils.isEmpty(instance.key))
            map["key"] = instance.key

        if (!TextUtils.isEmpty(instance.mid))
            map["mid"] = instance.mid
        if (instance.level != 0)
            map["level"] = instance.level!!
        val body =
            RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map)
            )

        mPresenter.getVideos1(
            body, LongMovieItemFragment3Data1Subscriber(this, componentX, numer, this)
        )
    }

    fun setfragment(boolean: Boolean) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * When fragment is set, each child fragment gets onHiddenChanged with the inverse of the new
     * visibility; for example, becoming invisible calls onHiddenChanged(true). Both branches
     * forward the change in the same way.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragment != null) {
            Log.e("isVisibleToUser", isVisibleToUser.toString())
            if (!isVisibleToUser) {
                val childManager = this.childFragmentManager ?: this.fragmentManager
                ?: throw NullPointerException()
                // A null fragment list ends the method without forwarding.
                for (item in childManager.fragments ?: return) {
                    item.onHiddenChanged(!isVisibleToUser)

                }
            } else {
                val childManager = this.childFragmentManager ?: this.fragmentManager
                        ?: throw NullPointerException()
                val fragments: MutableList<Fragment>? = childManager.fragments
                if (fragments != null) {
                    for (item in fragments) {
                        item.onHiddenChanged(!isVisibleToUser)
                    }
                }

            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Disposes the banner request first, since its callbacks go on to build the list through
     * showData.
     */
    override fun onDestroyView() {
        bannerDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Dims or restores the whole activity window behind the popup: 0.5 while it is shown and 1
     * when it closes. Throws when the fragment has no activity.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity?.window?.attributes ?: throw NullPointerException()
        lp.alpha = bgAlpha
        activity!!.window.attributes = lp

    }

    /**
     * Builds a popup whose body is a web view filled from the item: dialog_type FULL gives a
     * full-screen layout, and any other value gives a box 80% of the screen wide. The window is
     * shown only from onPageFinished, so it appears once the web view finishes a page. Buttons are
     * set up from items.btns, with separate one-button and two-button layouts.
     */
    fun showPopupWindow(items: Item) {
        val popupView: View
        var window: PopupWindow? = null
        if (items.dialog_type == "FULL") {
            popupView = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            window = PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true
            )
        } else {
            popupView = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            // For example, on a 1080-pixel-wide screen the box is 864 pixels wide, and its height
            // follows the content.
            window = PopupWindow(
                popupView,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        }
        val tv_dialogtitle: TextView = popupView.findViewById(R.id.tv_dialogtitle)
        val iv_close: ImageView = popupView.findViewById(com.wy.jglh_izvvlist.R.id.iv_close)
        val tv_cancle: TextView = popupView.findViewById(R.id.tv_cancle)
        val tv_finish: TextView = popupView.findViewById(com.wy.jglh_izvvlist.R.id.tv_finish)
        val webView: MyWebView = popupView.findViewById(R.id.wb_view)
        val webSettings = webView.settings

        if (items.dialog_type == "FULL") {
            webView.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            // Caps the web view at 60% of the screen height; for example, 1404 pixels on a
            // 2340-pixel screen.
            webView.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        //为了点击popupwindow外部关闭popupwindow
        window!!.isFocusable = true
        window!!.isOutsideTouchable = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //自适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        webView.webViewClient = object : WebViewClient() {
            // Every navigation is offered to an external app through a browsable ACTION_VIEW
            // intent, and a missing handler is ignored. Every branch of the when returns true, so
            // the web view never loads the link itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val contentUrl = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = contentUrl
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }


                when {
                    url.endsWith(".apk") -> {
                        return true
                    }
                    url.startsWith("tel:") -> {
                        return true
                    }
                    url.startsWith("mailto:") -> {
                        return true
                    }
                    url.startsWith("baidu") ->
                        return true
                    else -> {
                        return true
                    }
                }
            }

            // The popup is shown, centred over the activity's decor view, only at this point, and
            // the background is dimmed at the same time.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                window!!.showAtLocation(
                    activity!!.window.decorView,
                    Gravity.CENTER, 0, 0
                )

                //为了点击popupwindow外部关闭popupwindow
                window!!.isFocusable = true
                window!!.isOutsideTouchable = true
                backgroundAlpha(0.5f)
            }
        }

        if (!TextUtils.isEmpty(items.dialog_title))
            tv_dialogtitle!!.text = items.dialog_title


        // TEXT content is wrapped by getHtmlData and loaded with no base URL, H5_URL loads
        // content_url, and any other or empty content_type loads nothing.
        if (!TextUtils.isEmpty(items.content_type)) {
            if (items.content_type == "TEXT") {
                webView.loadDataWithBaseURL(
                    null,
                    getHtmlData(items.content.toString()),
                    "text/html",
                    "utf-8",
                    null
                )
            } else if (items.content_type == "H5_URL") {
                webView.loadUrl(items.content_url.toString())
            }
        }



        iv_close.setOnClickListener {
            window!!.dismiss()
            backgroundAlpha(1f)
        }
        // One button: its text and action go on tv_finish, and tv_cancle is hidden. CLOSE_DIALOG
        // and IN_AD_JLSP dismiss, QD and IN_AD_QPSP show a short toast, H5_IN opens WebActivity
        // with the button url, H5_OUT opens the url through a browsable intent, and any other
        // action does nothing.
        if (items.btns != null && items.btns.size == 1) {
            tv_finish!!.text = items.btns[0].text
            tv_cancle!!.visibility = View.GONE
            tv_finish.setOnClickListener {
                when (items.btns[0].action) {
                    "CLOSE_DIALOG" -> window!!.dismiss()

                    "QD" -> {
                        ToastUtils.showShort("暂无此功能,尽情期待")
                    }
                    "H5_IN" -> {
                        startActivity<WebActivity>(
                            "title" to "",
                            "url" to items.btns[0].url
                        )
                    }
                    "IN_AD_JLSP" -> {

                        window!!.dismiss()
                    }
                    "IN_AD_QPSP" -> {
                        ToastUtils.showShort("暂无此功能,尽情期待")
                    }
                    "H5_OUT" -> {

                        val intent = Intent(Intent.ACTION_VIEW)
                        val contentUrl = Uri.parse(items.btns[0].url)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = contentUrl
                        startActivity(intent)
                    }
                    else -> {
                    }
                }

            }
        } else if (items.btns != null && items.btns.size == 2) {

            // Two buttons: both views start hidden, the first CLOSE_DIALOG button goes to
            // tv_cancle, and every other button goes to tv_finish, so a later one overwrites the
            // text and click action of an earlier one. Buttons with an empty action or text are
            // skipped.
            tv_cancle.visibility = View.GONE
            tv_finish.visibility = View.GONE
            var flag: Boolean = true
            items.btns.forEach { btns ->
                if (btns != null && !TextUtils.isEmpty(btns.action) && !TextUtils.isEmpty(btns.text)) {

                    if (btns.action == "CLOSE_DIALOG" && flag) {
                        tv_cancle!!.text = btns.text
                        tv_cancle.visibility = View.VISIBLE
                        flag = false
                    } else {

                        tv_finish!!.text = btns.text
                        tv_finish.visibility = View.VISIBLE
                        tv_finish.setOnClickListener {
                            when (btns.action) {
                                "CLOSE_DIALOG" -> {
                                    window!!.dismiss()
                                }
                                "QD" -> {
                                    ToastUtils.showShort("暂无此功能,尽情期待")
                                }
                                "H5_IN" -> {
                                    startActivity<WebActivity>(
                                        "title" to "",
                                        "url" to btns.url
                                    )
                                }
                                "IN_AD_JLSP" -> {
                                    window!!.dismiss()
                                    // In the two-button layout, IN_AD_JLSP also calls loadAdsVideo
                                    // after dismissing.
                                    loadAdsVideo()
                                }
                                "IN_AD_QPSP" -> {

                                    ToastUtils.showShort("暂无此功能,尽情期待")
                                }
                                "H5_OUT" -> {

                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val contentUrl = Uri.parse(btns.url)
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.data = contentUrl
                                    startActivity(intent)
                                }
                                else -> {
                                }
                            }

                        }
                    }

                }

            }
        }



        // Cancel always closes the popup and restores the background, whatever the button setup.
        tv_cancle!!.setOnClickListener {
            window!!.dismiss()
            backgroundAlpha(1f)
        }

        //设置buttom_popupwindow外部可点
        popupView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (window != null && window!!.isShowing) {
                window!!.dismiss()
                window = null
                backgroundAlpha(1f)
            }
            // Returning false means the listener does not consume the touch.
            false
        })
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        window!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and CSS that keeps images
     * within the screen width; for example, "<p>hi</p>" becomes that head followed by
     * <p>hi</p></body></html>.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }

    fun loadAdsVideo() {
        if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
            if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {
                hashLoadsBannerMap["SDK4JLSP"]
            } else {
                if (hashLoadsBannerMap["SDK5JLSP"] != null) {
                } else {
                    hashLoadsBannerMap["SDK4JLSP"]
                }
            }
        } else {

        }
    }

    /**
     * Requests the next drag-list page when the user scrolls down to the end of the grid.
     */
    private inner class ScrollListener :
        androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

        var totalDy = 0
        override fun onScrolled(
            recyclerView: androidx.recyclerview.widget.RecyclerView,
            dx: Int,
            dy: Int
        ) {

            super.onScrolled(recyclerView, dx, dy)
            totalDy -= dy

            var last = 0
            if (layoutManager is StaggeredGridLayoutManager) {
                if (this@LongMovieItemFragment3.last == null) {
                    this@LongMovieItemFragment3.last =
                        IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                // Returns one position per span; after sorting, the last entry is the furthest
                // visible position.
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(this@LongMovieItemFragment3.last)
                Arrays.sort(lastVisibleItemPositions)
                last = lastVisibleItemPositions.last()
            }
            if (dy > 0) {
                // Triggers when the furthest visible position equals listAll.size, one past the
                // last list index; for example, position 12 with 12 rows. With a drag list it sets
                // footer status 0 and sends one request; without one it sets footer status 1.
                if (last == mAdapter4.listAll.size) {
                    if (dragList.size > 0) {
                        if (flagLoad) {
                            return
                        }
                        mAdapter4?.setFooterStatus(0);
                        flagLoad = true
                        getData2(dragList[0])
                    } else {
                        mAdapter4?.setFooterStatus(1);
                    }
                }

            }
        }
    }

    private fun showChannelDefault() {
    }

    private fun showDouYinDefault() {
    }

    private fun showKSDefault() {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) { }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {}

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {}

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {}

}
