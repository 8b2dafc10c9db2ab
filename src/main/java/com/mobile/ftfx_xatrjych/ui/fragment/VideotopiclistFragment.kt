/*
 * Shows a page of video topics: when the fragment lazily loads, it reads a page id and title from
 * its arguments. It then gets the page's components either from the cached app config (offline) or
 * from the presenter's getPageById, whose answer arrives in getPageByIdResult. getPageInfoBean
 * keeps each "video_topic_list" component in dragList, builds an adapter whose item layout depends
 * on the component's style type, and calls getData. getData turns the component's query fields
 * into a JSON body and asks the presenter for one page of topics. Pull-to-refresh and load-more
 * both reuse dragList[0] and the fragment's start offset, and the fragment is registered on
 * EventBus in lazyLoad and unregistered in onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopicListListAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.fragment_tv_play.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideotopiclistFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {
    /**
     * Assigned only in getPageInfoBean, for style types 1 to 7, and read in getData's response
     * handler and in the item click listener.
     */
    private lateinit var mAdapter: VideoTopicListListAdapter
    private var components: List<Component>? = null
    var isLoadData = false
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var skip: Int = 0
    /**
     * Offset added to the component's own datas.start in getData; 0 means the next response
     * replaces the list, and any other value means it is appended.
     */
    private var start: Int = 0
    private var pageId: String = ""
    private var titlev1: String = ""
    private var rows: Int = 10
    protected var manager: FragmentManager? = null


    /**
     * Both values are computed when the fragment object is constructed; the map is serialised back
     * to JSON and parsed again so it becomes a typed VideoConfigEntityV2.
     */
    val videocfgJson = JsonReaderUtils.getInstance().mapForKey("videocfg")
    var gson: Gson = Gson()
    val convertValue = gson.fromJson(gson.toJson(videocfgJson), VideoConfigEntityV2::class.java)


    override fun setContentView(): Int {
        return R.layout.fragment_tv_play
    }

    override fun initView() {

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the child fragment manager once the host activity exists.
        manager = childFragmentManager
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
                .videoModule(VideoModule()).build().inject(this)
        // The presenter reports results through mView, and getData also hands mView to its
        // subscriber, so this must be set before lazyLoad issues any request.
        mPresenter.mView = this
    }

    private fun initData() {
    }

    override fun lazyLoad() {
        // The arguments come from onNewInstance under "id" and "title"; a missing key yields "",
        // but missing arguments throw on the !!.
        pageId = arguments?.getString("id", "")!!
        titlev1 = arguments?.getString("title", "")!!
        // The cached "AppConfig" JSON decides between offline and online mode.
        val settingMdule = Gson().fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java)

        // Offline mode takes the components from the cached app config instead of the server
        if (settingMdule.isOffline) {
            // Only the first page of type "video_topic_page" is used; the break skips any later
            // match.
            for (mcom in settingMdule.pages) {
                if (mcom.type == "video_topic_page") {
                    getPageInfoBean(mcom.components)
                    break
                }
            }
        } else {
            // Online path: components arrive asynchronously in getPageByIdResult, which ends in
            // the same getPageInfoBean call as the offline branch.
            mPresenter.getPageById(pageId)
        }
        if (titlev1 != null) {
            tv_title.text = titlev1
        } else {
            tv_title.text = "电视剧"
        }

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Refresh resets start to 0 so the response replaces the adapter data, and re-enables
        // load-more. finishRefresh runs right away rather than after the response.
        smart_refresh_layout.setOnRefreshListener {

            if (dragList.size > 0) {
                if (dragList[0] != null) {
                    val component = dragList[0]
                    start = 0
                    smart_refresh_layout.setNoMoreData(false)
                    num = 10
                    getData(component!!)
                }
            }
            smart_refresh_layout.finishRefresh()
        }

        // Each load-more moves the offset one page forward, e.g. start 0 → 10 → 20 with num 10,
        // always for the first component in dragList.
        smart_refresh_layout.setOnLoadMoreListener {
            if (dragList.size > 0) {
                if (dragList[0] != null) {
                    val component = dragList[0]
                    start += num
                    num = 10
                    getData(component!!)
                }
            }
        }
    }

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        // Marked as loaded even when the response carries no data.
        isLoadData = true
        if (result.data == null) {
            return
        }
        getPageInfoBean(result.get().components)
    }

    /**
     * Every matching component replaces the RecyclerView's layout manager and adapter and starts
     * its own request, while refresh and load-more only ever use dragList[0].
     */
    fun getPageInfoBean(componentsAll: List<Component>?) {
        if (titlev1 != null) {
            tv_title.text = titlev1
        } else {
            tv_title.text = "电视剧"
        }
        components = componentsAll
        if (components != null) {
            if (components!!.isNotEmpty()) {
                for (item in components!!) {
                    if (item.type == "video_topic_list") {
                        // dragList is appended to and never cleared, so a repeated call keeps the
                        // earlier first entry at index 0.
                        dragList.add(item)
                        val linearLayoutManager = LinearLayoutManager(context)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        recyclerView.layoutManager = linearLayoutManager
                        recyclerView.setHasFixedSize(true)
                        recyclerView.isNestedScrollingEnabled = false

                        // Style type 1 uses item_videolisttopic and 2 to 7 use the v2 to v7
                        // layouts; any other value leaves mAdapter as it was.
                        when (item.styles.type) {
                            1 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopic, item.styles)
                            }
                            2 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv2, item.styles)
                            }
                            3 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv3, item.styles)
                            }
                            4 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv4, item.styles)
                            }
                            5 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv5, item.styles)
                            }
                            6 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv6, item.styles)
                            }
                            7 -> {
                                mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv7, item.styles)
                            }
                        }

                        recyclerView.adapter = mAdapter
                        getData(item)
                        // The listener captures this component, so a click passes the row's id,
                        // the component's pic_prop as "style" and the whole component as
                        // "FILTER_JSON".
                        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position: Int ->
                            var intent = Intent(activity as Context, VideoTopicContentActivity::class.java)
                            intent.putExtra("id", (mAdapter.getData()[position]).id.toString())
                            intent.putExtra("style", item.styles.pic_prop)
                            intent.putExtra("FILTER_JSON", Gson().toJson(item))
                            startActivity(intent)
                        }
                    }
                }

            }
        }
    }

    /**
     * Topic-list components in the order they were found; index 0 drives paging.
     */
    var dragList: MutableList<Component> = mutableListOf()


    var gridHang = 1
    val objectList: ArrayList<Any> = arrayListOf()
    /**
     * Expected page size; a response with fewer rows than this ends paging.
     */
    private var num = 10
    /**
     * Builds the request from the component's datas. Most string fields are added only when
     * non-empty, so the server never receives empty filters.
     */
    private fun getData(item: Component) {
        val datas = item.datas
        val queryMap = mutableMapOf<String, Any>()
        if (!TextUtils.isEmpty(datas!!.area)) {
            queryMap["area"] = datas!!.area
        }
        if (!TextUtils.isEmpty(datas!!.by)) {
            queryMap["by"] = datas!!.by
        }
        if (!TextUtils.isEmpty(datas!!.ext_type)) {
            queryMap["ext_type"] = datas!!.ext_type
        }
        // The three hits fields are sent only together; if any one is empty, none of them is sent.
        if (TextUtils.isEmpty(datas!!.hits_condition) || TextUtils.isEmpty(datas!!.hits_type) || TextUtils.isEmpty(datas!!.hits_value)) {
        } else {
            queryMap["hits_condition"] = datas!!.hits_condition
            queryMap["hits_type"] = datas!!.hits_type
            queryMap["hits_value"] = datas!!.hits_value
        }
        if (!TextUtils.isEmpty(datas!!.ids)) {
            queryMap["ids"] = datas!!.ids
        }
        if (!TextUtils.isEmpty(datas!!.lang)) {
            queryMap["lang"] = datas!!.lang
        }
        if (!TextUtils.isEmpty(datas!!.type)) {
            queryMap["type"] = datas!!.type
        }

        // The fragment offset is added to the configured start, e.g. datas.start 5 with start 20
        // sends 25.
        queryMap["start"] = datas!!.start + start

        // Raises the page size to at least 10 by writing into the component itself, so later calls
        // see the raised value, e.g. 6 becomes 10.
        if (datas!!.num < 10) {
            datas.num = 10
        }
        queryMap["num"] = datas!!.num

        if (!TextUtils.isEmpty(datas!!.order)) {
            queryMap["order"] = datas!!.order
        }

        // paging is always sent and must not be null.
        queryMap["paging"] = datas!!.paging!!
        if (!TextUtils.isEmpty(datas!!.rel)) {
            queryMap["rel"] = datas!!.rel
        }
        if (!TextUtils.isEmpty(datas!!.state)) {
            queryMap["state"] = datas!!.state
        }
        if (!TextUtils.isEmpty(datas!!.tag)) {
            queryMap["tag"] = datas!!.tag
        }
        if (!TextUtils.isEmpty(datas!!.time)) {
            queryMap["time"] = datas!!.time
        }
        if (!TextUtils.isEmpty(datas!!.timeadd)) {
            queryMap["timeadd"] = datas!!.timeadd
        }
        if (!TextUtils.isEmpty(datas!!.version)) {
            queryMap["version"] = datas!!.version
        }
        if (!TextUtils.isEmpty(datas!!.year)) {
            queryMap["year"] = datas!!.year
        }

        if (!TextUtils.isEmpty(datas!!.key)) {
            queryMap["key"] = datas!!.key
        }
        if (!TextUtils.isEmpty(datas!!.mid)) {
            queryMap["mid"] = datas!!.mid
        }
        // Level 0 is treated as unset and left out of the query.
        if (datas!!.level != 0) {
            queryMap["level"] = datas!!.level
        }
        // The map is sent as a JSON body, not as URL parameters.
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(queryMap))
        mPresenter.getVideosTopic(body, object : BaseSubscriber<NullableResult<VideoTopPicListBean>>(mPresenter.mView) {
            override fun onNext(t: NullableResult<VideoTopPicListBean>) {
                if (t.isPresent) {
                    val rowslist = t.get()
                    if (rowslist.rows != null) {
                        if (rowslist.rows.size > 0) {
                            // start decides between replacing and appending, matching the offset
                            // that refresh or load-more has just set.
                            if (start == 0) mAdapter.setNewData(rowslist.rows) else mAdapter.addData(rowslist.rows)
                            // pageSize is converted to Int and compared with num, e.g. a pageSize
                            // of 7 against num 10 marks the list as finished.
                            if (rowslist.pageSize.toInt() < num) {
                                smart_refresh_layout.finishLoadMoreWithNoMoreData()
                            } else {
                                smart_refresh_layout.finishLoadMore()
                            }
                        } else {
                            // An empty row list also stops further load-more.
                            smart_refresh_layout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }


        })
    }

    /**
     * Only events whose type is "loadData" are handled.
     */
    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type == "loadData") {
            initData()
        }
    }

    override fun showLoading() {
        // Opens the shared waiting dialog using this fragment's context.
        WaitingDialog.openPragressDialog(context)
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in lazyLoad.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"

        /**
         * Stores the page id and title under the same keys that lazyLoad reads back.
         */
        fun onNewInstance(pageid: String, title: String): VideotopiclistFragment {
            val fragment = VideotopiclistFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
