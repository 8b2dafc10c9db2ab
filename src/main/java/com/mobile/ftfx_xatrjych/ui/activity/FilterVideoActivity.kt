/*
 * Shows a paged, filterable grid of videos, configured by a filter description passed as JSON in
 * the launching intent. initView reads the extras and picks a cell style: the filter's own style
 * first, then the stored "videocfg" child or default style, then a fixed 3x10 layout. It then
 * wires up the condition list, the horizontal category strip and the grid adapter. Refresh,
 * load-more, retry, a category tap or a condition change each set skip and call getVideos, which
 * builds a JSON body for the presenter. onGetVideosResult replaces the list when skip is 0 and
 * appends to it otherwise, and onError rolls skip back by one page.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.Conditions
import com.mobile.ftfx_xatrjych.data.bean.DataTv
import com.mobile.ftfx_xatrjych.data.bean.Sort
import com.mobile.ftfx_xatrjych.data.bean.ValuesItemsData
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.adapter.FilterAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_filter_video.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity
import java.util.ArrayList

class FilterVideoActivity : BaseMvpActivity<VideoPresenter>(), VideoView {

    /**
     * Of the VideoView callbacks, only onGetVideosResult acts on its result; this one and the ad
     * and banner callbacks ignore theirs.
     */
    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {

    }

    private lateinit var mAdapter: MovieAdapter
    /**
     * Passed to MovieAdapter, and forwarded as "VIDEO_TYPE" when an item opens
     * VideoDisplayActivity.
     */
    private var videoType = VALUE_LONG_MOVIE
    /**
     * Sent as "num" and used as the step for skip. It is set from cells * rows of the chosen
     * style, and getVideos raises it to at least 10. For example, cells 3 and rows 2 give 6, which
     * is then sent as 10.
     */
    private var rows = 10    //每页数量
    /**
     * Column count for the GridLayoutManager; a value of 0 falls back to 3 columns.
     */
    private var gridHang1 = 1
    private var cateId = ""
    private var cateName = ""
    private var videoTag = ""
    /**
     * Offset sent as "start". When it is 0 the request is the first page, so the result replaces
     * the list and the full-screen loading is shown.
     */
    private var skip = 0
    private var titleName = ""
    private var filterJson = ""
    /**
     * Stays an empty DefaultStyle unless initView picks a style that has badges or reaches the
     * fixed fallback.
     */
    private var stylesX: DefaultStyle = DefaultStyle()
    /**
     * Parsed from FILTER_JSON, and null when that extra is missing or empty; every filter-related
     * branch below checks it.
     */
    private var filters: ComponentTv? =null

    /**
     * Index into filters.datas.valuesItems of the highlighted category. Index 0 is the "全部" entry
     * that initView inserts.
     */
    private var selectPostion = 0
    /**
     * Source of most request fields. It is lateinit and only assigned in initView, so getVideos
     * must not run before initView.
     */
    lateinit var videoDatas: DataTv
    /**
     * Cast from filters.datas.conditions rather than copied, so it is the same list FilterAdapter
     * is given; getVideos reads each item's current selection at request time.
     */
    var listAll: ArrayList<Conditions>? = null//筛选条件
    var sorts: ArrayList<Sort>? = null//排序条件

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Points the presenter back at this activity so that onGetVideosResult and onError reach
        // it.
        mPresenter.mView = this
    }

    override fun initView() {

        videoType = intent.extras?.getString(VIDEO_TYPE) ?: VALUE_LONG_MOVIE
        titleName = intent.extras?.getString(TITLE_NAME) ?: "全部视频"
        filterJson = intent.extras?.getString(FILTER_JSON) ?: ""
        if (!TextUtils.isEmpty(filterJson)) {
            // Gson throws on malformed JSON here, and a throw here stops the rest of initView.
            filters = Gson().fromJson(filterJson, ComponentTv::class.java)
        }

        iv_top_back.onClick {
            finish()
        }

        // The title can only be empty when the extra was passed as an empty string; the fallback
        // text covers that case.
        if (TextUtils.isEmpty(titleName)) {
            tv_top_title.text = "全部视频"
        } else {
            tv_top_title.text = titleName
        }

        val videoConfig = JsonReaderUtils.getInstance().mapForKey("videocfg")
        val gson = Gson()
        // The config map is round-tripped through JSON to turn it into a VideoConfigEntityV2.
        val v = gson.fromJson(gson.toJson(videoConfig), VideoConfigEntityV2::class.java)

        // With a filter, its styles and datas take over. Without one, a fresh DataTv keyed by the
        // title drives the request.
        if (filters != null) {
            stylesX = filters!!.styles
            videoDatas = filters?.datas!!

        } else {
            videoDatas = DataTv()
            videoDatas.key = titleName
        }

        // The filter's style wins only if it has at least one badge. Otherwise the config's
        // childStyle, then its defaultStyle, are tried under the same badge test. If the config is
        // null, gridHang1 and rows keep 1 and 10. Example: cells 2 and rows 5 give 2 columns and
        // 10 items per page.
        if (stylesX.badge != null && stylesX.badge?.size!! > 0) {
            gridHang1 = stylesX.cells
            rows = stylesX.cells * stylesX.rows
        } else if (v != null) {
            if (v.childStyle != null && v.childStyle!!.badge != null && v.childStyle!!.badge!!.size > 0) {
                stylesX = v.childStyle!!
                gridHang1 = stylesX.cells
                rows = stylesX.cells * stylesX.rows
            } else if (v.defaultStyle != null && v.defaultStyle!!.badge != null && v.defaultStyle!!.badge!!.size > 0) {
                stylesX = v.defaultStyle!!
                gridHang1 = stylesX.cells
                rows = stylesX.cells * stylesX.rows
            } else {
                // Fixed fallback of 3 columns by 10 rows at 16:9, so each page asks for 30 items.
                stylesX = DefaultStyle()
                stylesX.cells = 3
                stylesX.rows = 10
                stylesX.w = 16
                stylesX.h = 9
                stylesX.ratio = 16f / 9f
                gridHang1 = stylesX.cells
                rows = stylesX.cells * stylesX.rows
            }
        }


        // The condition list is only shown when there are conditions, and sorts are only taken in
        // that case too. A change in the adapter restarts from the first page.
        if (filters?.datas != null) {
            if (filters?.datas!!.conditions != null && filters?.datas!!.conditions!!.size > 0) {
                listAll = filters?.datas!!.conditions as ArrayList<Conditions>

                //排序条件
                if (filters?.datas!!.sorts != null && filters?.datas!!.sorts!!.size > 0) {
                    sorts = filters?.datas!!.sorts as ArrayList<Sort>
                }
                if (listAll != null) {

                    val adapter = FilterAdapter(this, listAll!!)
                    listview_filter.adapter = adapter
                    listview_filter.setDividerHeight(0)
                    adapter.setOnClickLister(object : FilterAdapter.OnClickLister {

                        override fun getData() {
                            skip = 0
                            showLoading()
                            getVideos()
                        }
                    })
                }
            }
        }

        // Prepends a "全部" item whose value is one_level_id parsed with toInt, or 0 when that id is
        // empty. This changes filters.datas.valuesItems itself, so the strip and the "type" param
        // both see the extra entry at index 0.
        if (filters?.datas != null && filters?.datas!!.valuesItems != null && filters?.datas!!.valuesItems!!.size > 0) {
            val data = ValuesItemsData()
            if ((filters?.datas!!.one_level_id) == "") {
                data.value = 0
            } else {
                data.value = (filters?.datas!!.one_level_id).toInt()
            }
            data.text = "全部"
            filters?.datas!!.valuesItems!!.add(0, data)
        }
        setSelectBack()

        mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, videoType, true)
        // Uses gridHang1 for the column count but stylesX.cells for the adapter's grid setting.
        // The two differ when no badge style was found and v is null.
        recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@FilterVideoActivity, if (gridHang1 == 0) 3 else gridHang1)
        mAdapter.setGridHang(stylesX.cells)
        mAdapter.setMRatio(stylesX.ratio)
        mAdapter.setBadge(stylesX.badge)
        recyclerView.adapter = mAdapter
        // The clicked row's id is converted to Long before it is passed as "VIDEO_ID".
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity<VideoDisplayActivity>("VIDEO_TYPE" to videoType, "VIDEO_ID" to mAdapter.data[position].id.toLong())
        }
        // On each full data change, switches between the empty view and the content view based on
        // whether the adapter holds any rows.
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

        // Pull-to-refresh restarts at offset 0; load-more advances by one page. With rows 30, skip
        // goes 0, 30, 60.
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            getVideos()
        }

        //加载更多
        smart_refresh_layout.setOnLoadMoreListener {
            skip += rows
            getVideos()
        }
        multipleStatusView.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Retry shows the status view's loading state and refetches the first page.
                multipleStatusView.showLoading()
                skip = 0
                getVideos()
            }
        })
    }

    /**
     * The base loading UI is shown only for first-page loads, so load-more keeps the current list
     * visible.
     */
    override fun showLoading() {
        if (skip == 0) {
            super.showLoading()
        }
    }

    /**
     * First fetch. skip is reset before showLoading so that the skip check above lets the loading
     * UI show.
     */
    override fun initData() {

        skip = 0
        multipleStatusView.showLoading()
        showLoading()
        getVideos()


    }

    override fun initLayout(): Int {
        return R.layout.activity_filter_video

    }

    override fun initSetting() {

    }

    /**
     * Rebuilds the category strip from valuesItems. i counts every entry, including the nameless
     * ones that are skipped, so each view's index equals its list index and getVideos can index
     * valuesItems with selectPostion directly. Example: [全部, nameless, A] puts A at index 2. An
     * entry with empty text but an oldname has oldname copied into its text, which mutates the
     * bean.
     */
    private fun setSelectBack() {
        if (filters?.datas != null && filters?.datas!!.valuesItems != null && filters?.datas!!.valuesItems!!.size > 0) {
            linear_horizontal.removeAllViews()
            var i = 0
            filters?.datas!!.valuesItems?.forEach { data ->
                if (TextUtils.isEmpty(data.text)) {
                    if (TextUtils.isEmpty(data.oldname)) {
                        // 无名称的项不显示，但仍占一个位置
                        i++
                        return@forEach
                    }
                    data.text = data.oldname
                }

                val view = LayoutInflater.from(this).inflate(R.layout.item_filterselectv1, null)
                val tv_select = view.findViewById<TextView>(R.id.tv_select)
                val viewText = view.findViewById<View>(com.wy.jglh_izvvlist.R.id.view_01)
                tv_select.text = data.text
                // The entry at selectPostion gets the highlight colour and a visible underline
                // view; the others are greyed out and the underline is hidden, not removed.
                if (selectPostion == i) {
                    tv_select.setTextColor(resources.getColor(R.color.color_1D9BF2))
                    viewText.visibility = View.VISIBLE
                } else {
                    tv_select.setTextColor(resources.getColor(R.color.color_999999))
                    viewText.visibility = View.INVISIBLE
                }

                // Copies i so that each click listener keeps its own position. A tap on the
                // current category is ignored; any other tap redraws the strip and reloads from
                // offset 0.
                val index = i
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (selectPostion == index) {
                            return
                        } else {
                            selectPostion = index
                        }
                        skip = 0
                        setSelectBack()
                        showLoading()
                        getVideos()
                    }
                })
                linear_horizontal.addView(view)
                i++
            }
        }
    }


    /**
     * Fields are copied only when non-empty, and the three hits fields only go in together. Later
     * steps overwrite earlier keys: "type" by the selected category, "by" and "order" by the
     * sorts, then any of these by the conditions, so the last writer wins.
     */
    private fun getVideos() {
        val params = mutableMapOf<String, Any>()
        if (!TextUtils.isEmpty(videoDatas.area)) {
            params["area"] = videoDatas.area
        }

        if (!TextUtils.isEmpty(videoDatas.by)) {
            params["by"] = videoDatas.by
        }

        if (!TextUtils.isEmpty(videoDatas.ext_type)) {
            params["ext_type"] = videoDatas.ext_type
        }

        if (!TextUtils.isEmpty(videoDatas.hits_condition) && !TextUtils.isEmpty(videoDatas.hits_type) && !TextUtils.isEmpty(videoDatas.hits_value)) {
            params["hits_condition"] = videoDatas.hits_condition
            params["hits_type"] = videoDatas.hits_type
            params["hits_value"] = videoDatas.hits_value
        }

        if (!TextUtils.isEmpty(videoDatas.ids)) {
            params["ids"] = videoDatas.ids
        }

        if (!TextUtils.isEmpty(videoDatas.lang)) {
            params["lang"] = videoDatas.lang
        }

        if (!TextUtils.isEmpty(videoDatas.type)) {
            params["type"] = videoDatas.type
        }

        params["start"] = skip

        // This raises rows itself, not only the sent value, so skip steps and the no-more check
        // use the raised size too.
        if (rows < 10) {
            rows = 10
        }
        params["num"] = rows

        if (!TextUtils.isEmpty(videoDatas.order)) {
            params["order"] = videoDatas.order
        }

        params["paging"] = true

        if (!TextUtils.isEmpty(videoDatas.rel)) {
            params["rel"] = videoDatas.rel
        }

        if (!TextUtils.isEmpty(videoDatas.state)) {
            params["state"] = videoDatas.state
        }

        if (!TextUtils.isEmpty(videoDatas.tag)) {
            params["tag"] = videoDatas.tag
        }

        if (!TextUtils.isEmpty(videoDatas.time)) {
            params["time"] = videoDatas.time
        }

        if (!TextUtils.isEmpty(videoDatas.timeadd)) {
            params["timeadd"] = videoDatas.timeadd
        }

        if (!TextUtils.isEmpty(videoDatas.version)) {
            params["version"] = videoDatas.version
        }

        if (!TextUtils.isEmpty(videoDatas.year)) {
            params["year"] = videoDatas.year
        }

        if (!TextUtils.isEmpty(videoDatas.key)) {
            params["key"] = videoDatas.key

        }

        if (!TextUtils.isEmpty(videoDatas.mid)) {
            params["mid"] = videoDatas.mid

        }

        // The selected category's value replaces any "type" taken from videoDatas. Without
        // valuesItems, one_level_id is sent as-is.
        if (filters?.datas != null && filters?.datas!!.valuesItems != null && filters?.datas!!.valuesItems!!.size > 0) {
            params["type"] = filters?.datas!!.valuesItems!![selectPostion].value
        } else if (filters?.datas != null) {
            params["type"] = (filters?.datas!!.one_level_id)
        }

        if (videoDatas.level != 0) {
            params["level"] = videoDatas.level
        }

        // Joins all sorts into comma lists and drops the trailing comma. Example: (hits, desc) and
        // (time, desc) give by "hits,time" and order "desc,desc".
        if (sorts != null) {
            var by: String = ""
            var order: String = ""
            sorts!!.forEach {
                by += it.by + ","
                order += it.order + ","
            }
            params["by"] = by.substring(0, by.length - 1)
            params["order"] = order.substring(0, order.length - 1)
        }


        // An "other" condition with a real selection, meaning anything but "", "desc,desc" or
        // "asc,desc", sorts by its type. The second key is the second sort's by, or "time" when
        // there are fewer than two sorts, with desc or asc chosen by descOrder. return@forEach
        // only moves on to the next condition. Any other kind of condition with a selection writes
        // under its own filterType as the key: "type" uses it.type, and, say, "lang" with
        // selection "en" sends lang = "en".
        if (listAll != null) {
            listAll!!.forEach {
                if (it.filterType == "other" && it.defaultTextSelect != "" && it.defaultTextSelect != "desc,desc" && it.defaultTextSelect != "asc,desc") {
                    if (it.descOrder) {
                        if (sorts != null && sorts!!.size > 1) {
                            params["by"] = it.type + "," + sorts!![1].by
                            params["order"] = "desc,desc"
                            return@forEach
                        }
                        params["by"] = it.type + "," + "time"
                        params["order"] = "desc,desc"
                    } else {
                        if (sorts != null && sorts!!.size > 1) {
                            params["by"] = it.type + "," + sorts!![1].by
                            params["order"] = "asc,desc"
                            return@forEach
                        }
                        params["by"] = it.type + "," + "time"
                        params["order"] = "asc,desc"

                    }
                } else if (!TextUtils.isEmpty(it.defaultTextSelect) && it.filterType != "other") {
                    if (it.filterType == "type") {
                        params[it.filterType] = it.type
                    } else {
                        params[it.filterType] = it.defaultTextSelect
                    }
                }
            }
        }



        // The whole map is sent as a UTF-8 JSON body, logged first, and then passed to the
        // presenter.
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
        Log.e("json:start", Gson().toJson(params))
        mPresenter.getVideos(body)
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        // Both the refresh spinner and the loading UI are cleared before the result is read.
        smart_refresh_layout.finishRefresh()
        hideLoading()
        if (result.isPresent) {
            val bean = result.get()
            // A page shorter than rows marks the end. With rows 30, a reply of 12 rows disables
            // further load-more.
            if (bean.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            // A first-page result clears any earlier no-more flag and replaces the data; later
            // pages append to it.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(bean.rows)
            } else {
                mAdapter.addData(bean.rows)
            }
        } else {
            // An absent result shows the empty view whatever the current skip.
            multipleStatusView.showEmpty()
        }
    }

    /**
     * After a failed load, skip goes back one page so that the next load-more asks for the same
     * offset. Example: 60 becomes 30, and the next load-more asks for 60 again. An offset of 0 is
     * left as it is.
     */
    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishLoadMore(false)
        if (skip > 0) skip -= rows
    }

    companion object {
        /**
         * Intent extra keys read in initView; VALUE_LONG_MOVIE is the default videoType.
         */
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"
        const val TITLE_NAME = "TITLE_NAME"
        const val FILTER_JSON = "FILTER_JSON"
    }
}
