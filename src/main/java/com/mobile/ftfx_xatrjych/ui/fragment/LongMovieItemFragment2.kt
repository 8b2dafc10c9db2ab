/*
 * Shows a list of components parsed from a JSON string passed in the fragment's arguments, and
 * pages extra videos into its "video_drag_list" components when the user loads more. onNewInstance
 * stores the JSON in the Bundle. initView reads it back, sets up the recycler and hands the parsed
 * components to LongMovieItemAdapter2. Pull-to-refresh restores that original list and clears the
 * per-position offsets in startMap. Load-more walks the adapter data, advances each drag list's
 * offset and calls getData2, which posts a JSON query through the presenter and passes the reply
 * to the adapter.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ChildComponent
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter2
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R
import kotlin.Pair
import okhttp3.MediaType
import okhttp3.RequestBody
import org.codehaus.jackson.map.ObjectMapper
import org.jetbrains.anko.internals.AnkoInternals
import java.util.HashMap
import java.util.LinkedHashMap

@SuppressLint("LogNotTimber")
class LongMovieItemFragment2 : BaseLazyMvpFragment<VideoPresenter>(), VideoView {

        /**
         * Paged results in this fragment come through the subscriber built in getData2, not
         * through this callback.
         */
        override fun onGetVideosResult(result: NullableResult<VideoListBean>) {

        }

        override fun lazyLoad() {

        }



        override fun showLoading() {

        }


        override fun hideLoading() {

        }



        companion object {

                /**
                 * Bundle key shared by onNewInstance, which writes the JSON, and initView, which
                 * reads it back.
                 */
                const val TAB_ITEM_JSON = "TAB_ITEM_JSON"

                /**
                 * Creating the fragment through this method is what makes arguments non-null,
                 * which the `!!` in initView relies on.
                 */
                fun onNewInstance(tabItemJson: String): LongMovieItemFragment2 {

                        val fragment = LongMovieItemFragment2()
                        val bundle = Bundle()
                        bundle.putString(TAB_ITEM_JSON, tabItemJson)
                        fragment.arguments = bundle

                        return fragment
                }
        }

        private var titlesList: MutableList<String>? = null //假数据综合多条列表信息
        private var bannerList: MutableList<Item>? = null //假数据焦点图

        private lateinit var mAdapter: LongMovieItemAdapter2

        private var tabItemJson = ""//点击首页列表中 3-4级数据

        private lateinit var tabItemData: ChildComponent //与 tabItemJson等价，都是点击首页列表中 3-4级数据，只不过经过以下 tabItemComponents转换了一下

        private lateinit var tabItemComponents: MutableList<ComponentX>


        private var componentXData: ComponentXData= ComponentXData()

        private var stylesX: DefaultStyle = DefaultStyle()//存入 tabItemData ----》Components---》styles

        private var stylesX2: DefaultStyle = DefaultStyle()

        private var componentXData2: ComponentXData = ComponentXData()

        private var rows1 = 10//存入从 tabItemData ----》Components---》styles中取出的rows

        private var rows2 = 10

        private var gridHang1 = 1//存入从 tabItemData ----》Components---》styles中取出的grid.vertical_cells

        private var gridHang2 = 1

        private var convertValue: VideoConfigEntityV2 = VideoConfigEntityV2()//videocfg配置信息

        private var currentData: ComponentXData = ComponentXData()

        private var num: Int = 10//当前请求每页条目数量


        private var skip1 = 0

        private var skip2 = 0

        private var start = 0

        /**
         * Maps an adapter position of a video_drag_list item to the last start offset requested
         * for it. Refresh clears it, so offsets begin again from the first page.
         */
        private val startMap = HashMap<Int, Int>()
        /**
         * Builds the Dagger graph that injects mPresenter, then points the presenter back at this
         * fragment. initRecycler passes mPresenter.mView to the adapter, so it depends on this
         * assignment.
         */
        override fun injectComponent() {

                DaggerCloudMovieComponent.builder()
                        .activityComponent(mActivityComponent)
                        .videoModule(VideoModule())
                        .build()
                        .inject(this)
                mPresenter.mView = this
        }
        override fun setContentView(): Int {

                return R.layout.fragment_long_movie_item2
        }

        override fun initView() {

                // Converts the map that JsonReaderUtils holds under "videocfg" into a
                // VideoConfigEntityV2 with Jackson.
                convertValue = ObjectMapper().convertValue(
                        JsonReaderUtils.getInstance()
                                .mapForKey("videocfg"), VideoConfigEntityV2::class.java
                )
                // getString returns "" when the key is missing, but the `!!` throws if arguments
                // itself is null.
                tabItemJson = arguments?.getString(TAB_ITEM_JSON, "")!!//关键点 3：在initView⾥⾯从 arguments⾥⾯取出
                // 3-4级数据
                initRecycler()
                // The adapter and listeners are created before this early return, so the views are
                // wired even when no JSON was passed.
                if (TextUtils.isEmpty(tabItemJson)) return//这⾥先预防⼀下，如果从 3-4级页⾯进⼊时带出来的数据为空，则直接 return
                tabItemData = Gson().fromJson<ChildComponent>(
                        tabItemJson, ChildComponent::class.java
                )//关键点 3：在 initView⾥⾯将 String类型的 tabItemJson，转成 ChildComponent类型的
                // This mutable copy is what the refresh listener hands back to the adapter.
                tabItemComponents = tabItemData.components.toMutableList() //关键点 3：将  ChildComponent类型的 tabItemData.components， □值给 tabItemComponents
                mAdapter.setNewData(tabItemComponents) //关键点 3：最终展⽰的是 tabItemComponents。


        }

        private fun initRecycler() {

                mAdapter = LongMovieItemAdapter2(R.layout.item_long_movie_child_layout2, mPresenter, mPresenter.mView)
                val recyclerView =
                        requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1)
                                .findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = mAdapter
                // Only items whose type is "search" react. They open SearchActivity with no extras
                // and record a "search" analytics flag with an empty map.
                mAdapter.setOnItemClickListener { adapter, view, i ->
                        if ("search" == mAdapter.data[i].type) {
                                AnkoInternals.internalStartActivity(
                                        requireActivity(),
                                        SearchActivity::class.java,
                                        arrayOf<Pair<String, Any?>>()
                                )
                                val map: HashMap<String, String> = HashMap()
                                AnalyticsUtils.setFlag(context!!, "search", map)
                        }
                }
                mAdapter.setPreLoadNumber(10)

                mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onChanged() {
                                super.onChanged()
                                if (!mAdapter.data.isEmpty()) {

                                } else {

                                }
                        }
                })
                // Refresh makes no network call. It swaps the original components back in, forgets
                // all paging offsets and ends the refresh animation at once.
                requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                        .setOnRefreshListener {
                                //刷新时：将首页 3-4级原始数据 tabItemComponents 重新交给 mAdapter 进⾏展⽰
                                mAdapter.setNewData(tabItemComponents)
                                startMap.clear()
                                requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                                        .finishRefresh()
                        }
                // Every video_drag_list item gets its own request on each load-more. The shared
                // fields start and num are overwritten per item before getData2 copies them. For
                // example, items at positions 1 (3 cells × 2 rows) and 3 (4 × 1) send start 6/num
                // 6 and start 4/num 4.
                requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) .setOnLoadMoreListener {
                        if (!mAdapter.data.isEmpty()) {
                                for (mm in 0 until mAdapter.data.size) {
                                        if (mAdapter.data[mm].type == "video_drag_list") {
                                                num = mAdapter.data[mm].styles.cells * mAdapter.data[mm].styles.rows
                                                // With no entry the offset counts from 0, so the
                                                // first load-more asks for start equal to num, e.g.
                                                // 6 for a 3×2 grid, then 12, then 18.
                                                start = (startMap[mm] ?: 0) + num
                                                startMap[mm] = start
                                                // The `!!` requires every video_drag_list item to
                                                // carry non-null datas, or the load-more throws.
                                                val componentXData = mAdapter.data[mm].datas!!
                                                getData2(componentXData)
                                        }
                                }
                        }
                }
        }
        /**
         * Turns one component's query fields plus the current paging window into a JSON request
         * and forwards the reply to the adapter.
         */
        private fun getData2(componentXData2: ComponentXData) {
                currentData = componentXData2
                // These locals are captured by the subscriber below. Each reply therefore reports
                // the window it asked for, even after the load-more loop has moved the fields on
                // to the next component.
                val start = this.start
                val num = this.num
                val videoParams: MutableMap<String, Any?> = LinkedHashMap()
                videoParams["area"] = componentXData2.area
                videoParams["by"] = componentXData2.by
                videoParams["ext_type"] = componentXData2.ext_type
                videoParams["hits_condition"] = componentXData2.hits_condition
                videoParams["hits_type"] = componentXData2.hits_type
                videoParams["hits_value"] = componentXData2.hits_value
                videoParams["ids"] = componentXData2.ids
                videoParams["lang"] = componentXData2.lang
                // A null type is replaced by an empty string, so this key always carries a string
                // value.
                videoParams["type"] = componentXData2.type ?: ""

                videoParams["start"] = start
                videoParams["num"] = num

                videoParams["order"] = componentXData2.order
                // Putting an existing key again replaces its value but keeps its first position in
                // the LinkedHashMap, so the JSON key order does not change.
                videoParams["lang"] = componentXData2.lang
                videoParams["paging"] = true
                videoParams["rel"] = componentXData2.rel
                videoParams["state"] = componentXData2.state
                videoParams["tag"] = componentXData2.tag
                videoParams["time"] = componentXData2.time
                videoParams["timeadd"] = componentXData2.timeadd
                videoParams["version"] = componentXData2.version
                videoParams["year"] = componentXData2.year
                videoParams["key"] = componentXData2.key
                videoParams["mid"] = componentXData2.mid
                // level is only sent when it is non-zero; 0 leaves the key out of the request
                // entirely.
                if (componentXData2.level != 0) {
                        videoParams["level"] = componentXData2.level
                }


                // The request body is the whole parameter map serialized by Gson, sent as UTF-8
                // JSON.
                val body = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                   Gson().toJson(videoParams)
                )
                // The log tag carries the paging window, e.g. "json:start6:num6", with the request
                // JSON as the message.
                Log.e("json:start" + start + ":num" + num, Gson().toJson(videoParams))


                mPresenter.getVideos2(body, object : BaseSubscriber<NullableResult<VideoListBean>>(this) {
                        override fun onNext(t: NullableResult<VideoListBean>) {
                                if (t.isPresent) {

                                        val rows = t.get()
                                        // The parsed list goes to the adapter together with the
                                        // window it answers, so the adapter can tell which page
                                        // arrived.
                                        mAdapter.setOnLoadMoreListener(rows,start, num)
                                        // A page shorter than requested ends paging. For example,
                                        // num 6 and pageSize "4" show no-more-data. Parsing throws
                                        // if pageSize is not a decimal integer. Each component's
                                        // reply sets the footer, so with several drag lists the
                                        // last reply to arrive decides it.
                                        if (Integer.parseInt(rows.pageSize) < num) {
                                                requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                                                        ?.finishLoadMoreWithNoMoreData()
                                        } else {
                                                requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                                                        ?.finishLoadMore()


                                        }
                                } else {
                                        // An empty result stops the loading indicator without
                                        // marking the list as exhausted, so the user can try
                                        // again.
                                        requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView1).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                                                ?.finishLoadMore()
                                }
                        }

                        // Uses the nullable view because the fragment's view may be gone when the
                        // error arrives. finishLoadMore(false) reports the load as failed.
                        override fun onError(e: Throwable) {
                                super.onError(e)
                                view?.findViewById<MultipleStatusView>(R.id.multipleStatusView1)?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                                        ?.finishLoadMore(false)
                        }
                })
        }



        /**
         * Errors reported through VideoView also stop the load-more indicator, this time as a
         * normal finish.
         */
        override fun onError(msg: String) {
                super.onError(msg)
                view?.findViewById<MultipleStatusView>(R.id.multipleStatusView1)?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                        ?.finishLoadMore()
        }



        override fun noNetwork() {

        }


        override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

        }

        override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

        }

        override fun onGetBannersResult(result: NullableResult<BannerBean>) {

        }


}
