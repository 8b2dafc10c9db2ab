/*
 * Shows a topic page: a grid of videos loaded in pages through the presenter, with a header
 * holding the topic image, name and blurb. initData reads the filter JSON from the intent and the
 * "videocfg" layout config, which set the grid columns and page size. It then wires the adapter
 * and the refresh and load-more listeners and requests the first page. getData posts a JSON body
 * through getVideoTopPickList, and the result comes back in onGetVideosResult3, which adds the
 * header once and then either replaces or appends the list. The fields start, rows and isFlag are
 * shared between these steps.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mingle.widget.LoadingView
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoToppicPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoTopicView
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class VideoTopicContentActivity : BaseMvpActivity<VideoToppicPresenter>(), VideoTopicView {

    private lateinit var mAdapter: MovieAdapter
    private var filterJson : String =""
    /**
     * Parsed from filterJson; while it is null, getData returns before sending any request.
     */
    private var filters : ComponentTv? = null
    private var stylesX : DefaultStyle? = null
    /**
     * Offset of the next page: refresh resets it to 0, load-more adds rows, and onGetVideosResult3
     * checks it to decide between replacing and appending.
     */
    private var start = 0
    private var videoType = VALUE_LONG_MOVIE
    /**
     * Items per request; initData sets it to style rows times cells, so the fallback style gives
     * 10 × 2 = 20.
     */
    private var rows = 10
    /**
     * Becomes true after the first page arrives, so a later refresh does not add a second header
     * view.
     */
    private  var  isFlag : Boolean = false
    //适配器列数
    private var gridHang1: Int = 1

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Lets the presenter deliver results back to this activity.
        mPresenter.mView = this
    }

    override fun initLayout(): Int {
        return R.layout.activity_video_toppic
    }

    override fun initView() {
    }

    override fun initData() {
        filterJson = intent.extras?.getString("FILTER_JSON") ?: ""
        if (!TextUtils.isEmpty(this.filterJson)){
            // Only parsed when the extra is non-empty; otherwise filters stays null and no page is
            // ever requested.
            filters = Gson().fromJson(filterJson, com.mobile.ftfx_xatrjych.data.bean.ComponentTv::class.java)
        }
        // The config map is turned into JSON and back so Gson can build a typed
        // VideoConfigEntityV2 from it.
        var result = JsonReaderUtils.getInstance().mapForKey("videocfg")
        var gson = Gson()
        var jsonValue = gson.toJson(result)
        var cfgBean = gson.fromJson<com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2?>(jsonValue, com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2::class.java)
        run {
            // Every branch sets columns to cells and page size to rows × cells; with the fallback
            // this gives 2 columns of 16:9 items and 20 per page.
            when {
                //依次判断childStyle > defaultStyle > 默认兜底
                cfgBean?.childStyle != null -> {
                    stylesX = cfgBean!!.childStyle
                    gridHang1 = stylesX!!.cells
                    rows = stylesX!!.rows * stylesX!!.cells
                }
                cfgBean?.defaultStyle != null -> {
                    stylesX = cfgBean!!.defaultStyle
                    gridHang1 = stylesX!!.cells
                    rows = stylesX!!.rows * stylesX!!.cells
                }
                else -> {
                    stylesX = com.mobile.ftfx_xatrjych.enity.DefaultStyle().apply {
                        cells = 2
                        rows = 10
                        w =16
                        h =9
                        ratio = 16 / 9f
                    }
                    gridHang1 = stylesX!!.cells
                    rows = stylesX!!.rows * stylesX!!.cells
                }
            }
        }
        mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout,videoType,true)
        // A cells value of 0 would be an invalid span count for GridLayoutManager, so 1 column is
        // used instead.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, if (gridHang1 ==0)1 else gridHang1)
        mAdapter.gridHang = stylesX!!.cells
        mAdapter.mRatio = stylesX!!.ratio
        mAdapter.setBadge(stylesX!!.badge)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Opens VideoDisplayActivity with this screen's video type and the tapped item's id
        // converted to Long.
        mAdapter.setOnItemClickListener { adapter, view, i -> startActivity<VideoDisplayActivity>(VIDEO_TYPE to videoType, "VIDEO_ID" to mAdapter.data[i].id.toLong()) }
        intent.getStringExtra("id")
        getData()
        // Resetting start makes the result handler replace the list instead of appending to it.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            start = 0
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener {
            // With rows at 20, successive loads request offsets 20, 40, 60 and so on.
            start += rows
            getData()
        }
    }

    /**
     * Builds the request: the intent "id" is always included, area, by, only and order are added
     * only when non-empty, and start and num are always added.
     */
    fun getData(){
        var body = mutableMapOf<String, Any?>()
        val stringExtra = intent.getStringExtra("id")
        body["id"] = stringExtra
        if (null == filters) return
        var filters1 = filters!!.datas!!
        if (!TextUtils.isEmpty(filters1.area))  body.put("area", filters1.area)
        if (!TextUtils.isEmpty(filters1.by))    body.put("by", filters1.by)
        if (!TextUtils.isEmpty(filters1.only))  body.put("only", filters1.only)
        body.put("start",start)
        body.put("num", rows)
        if (!TextUtils.isEmpty(filters1.order))  body.put("order",filters1.order)
        // The map is serialised with Gson and sent as UTF-8 JSON.
        var requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(body))
        mPresenter.getVideoTopPickList(requestBody)

    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {

    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {
    }

    override fun onGetVideosResult3(result: NullableResult<VideoTopPickBean>) {
        // The loading view is hidden whether or not data came back; when the result is absent,
        // nothing else runs.
        findViewById<LoadingView>(R.id.loadView).visibility = View.GONE
        if (result.isPresent) {
            val videoList = result.data

            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            // start 0 means the first page or a refresh, so the list is replaced; any other offset
            // appends.
            if (start == 0) {
                if (!isFlag) {
                    // The header is inflated only while isFlag is false, which means on the first
                    // page only.
                    val headView = LayoutInflater.from(this).inflate(R.layout.topin_head,null)
                    mAdapter.addHeaderView(headView)
                    var tv_title = headView.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_title)
                    var tv_content = headView.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_content)
                    var iv_01 = headView.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_01)
                    val iv_top_back = headView.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_top_back)
                    iv_top_back.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            finish()
                        }

                    })
                    // The "style" extra decides which image field is copied into pic_slide;
                    // "pic_slide" and any other value keep it unchanged.
                    var title = intent.getStringExtra("style")
                    if (title.equals("pic")) videoList!!.pic_slide = videoList!!.pic
                    if (title.equals("pic_thumb")) videoList!!.pic_slide = videoList!!.pic_thumb
                    if (title.equals("pic_slide")) videoList!!.pic_slide = videoList!!.pic_slide
                    if (videoList!!.pic_slide.contains("mac://")||videoList!!.pic_slide.contains("http://") || videoList!!.pic_slide.contains("https://")
                    ) {
                        Glide.with(this)
                            .load(
                                if (videoList!!.pic_slide.startsWith("mac://")) {
                                    videoList!!.pic_slide.replace("mac://", "https://")
                                } else {
                                    videoList!!.pic_slide
                                }
                            )
                            .centerCrop()
                            .into(iv_01)
                    } else {
                        // Relative paths are joined to websiteurl with one slash: "/img/a.jpg" is
                        // appended as it is, while "img/a.jpg" gets "/" placed before it.
                        var url = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                        if (videoList!!.pic_slide.startsWith("/")) {
                            url += videoList!!.pic_slide
                            GlideUtils.loadImage(this, url, iv_01)
                        } else {
                            url += "/" + videoList!!.pic_slide
                            GlideUtils.loadImage(this, url, iv_01)
                        }
                    }
                    tv_title.setText(videoList!!.name)
                    tv_content.setText(videoList!!.blurb)
                }
                // Set after the first page so that later refreshes skip the header block.
                isFlag =true
                mAdapter.setNewData(videoList!!.vods)
            } else {
                mAdapter.addData(videoList!!.vods)
            }
            // Called on both the replace and the append paths, so whichever pull gesture is active
            // is ended.
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        }
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun initSetting() {
    }
    /**
     * Keys for intent extras and the video type values; VIDEO_TYPE carries videoType, which
     * defaults to "c", to the display screen.
     */
    companion object {
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val TITLE_NAME = "TITLE_NAME"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"
        const val FILTER_JSON = "FILTER_JSON"
    }
}
