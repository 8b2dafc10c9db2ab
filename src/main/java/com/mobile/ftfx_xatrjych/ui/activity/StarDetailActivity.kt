/*
 * Shows one performer's page: a title, the name taken from the intent, a favorite toggle and a
 * paged list of that performer's videos. initView reads the extras and wires the listeners, and
 * initData makes the first fetch through getData, which posts a name/alias query via the
 * presenter. Replies come back through ongetMxVideoResult or onGetStarsDetailResult, which append
 * rows to the adapter and end the pull-up state. The offset field skip is shared paging state:
 * load-more raises it before fetching and onError lowers it again. Tapping a row opens
 * VideoDisplayActivity for that video.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.StarPresenter
import com.mobile.ftfx_xatrjych.presenter.view.StarView
import com.mobile.ftfx_xatrjych.ui.adapter.SortMovieItemAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_star_detail.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class StarDetailActivity : BaseMvpActivity<StarPresenter>(), StarView {

    /**
     * Intent extra keys: STAR_NAME holds a String and STAR_ID holds an Int.
     */
    companion object {
        const val STAR_NAME = "STAR_NAME"
        const val STAR_ID = "STAR_ID"
    }

    /**
     * Page size. Every request asks for this many items, and a shorter reply means no more pages.
     */
    private var rows = 10
    /**
     * Offset of the page being fetched. After two load-mores it is 20; if the third (30) fails,
     * onError puts it back to 20.
     */
    private var skip = 0
    private var starName: String = ""
    /**
     * 0 means no id is known. In that case clicks on the favorite button send nothing, and the
     * button is hidden when results arrive.
     */
    private var starId: Int = 0
    private lateinit var mAdapter: SortMovieItemAdapter

    override fun initLayout(): Int {
        return R.layout.activity_star_detail
    }

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "演员介绍"
        iv_top_back.onClick {
            finish()
        }
        // If the extras are missing, the name falls back to an empty string and the id to 0.
        starName = intent.extras?.getString(STAR_NAME) ?: ""
        starId = intent.extras?.getInt(STAR_ID) ?: 0
        tvStarName.text = starName
        initRecycler()
        btnCollectStar.onClick {
            // A checkable button flips its state before the click listener runs, so true means the
            // user has just asked to collect.
            val isChecked = btnCollectStar.isChecked
            if (starId == 0) return@onClick
            if (isChecked) {
                btnCollectStar.text = "取消收藏"
                // Both branches send the same JSON body {"type":"mx"}. Only the presenter method
                // differs.
                val map = mutableMapOf<String, Any>()
                map["type"] = "mx"
                val body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    Gson().toJson(map)
                )
                mPresenter.collectStar(starId.toString(), body)
            } else {
                btnCollectStar.text = "收藏"
                val map = mutableMapOf<String, Any>()
                map["type"] = "mx"
                val body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    Gson().toJson(map)
                )
                mPresenter.unCollectStar(starId.toString(), body)
            }
        }
        // Pull-down refresh is turned off here. Its listener would reset skip to 0 if refresh were
        // enabled.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setOnRefreshListener {
            skip = 0
            getData()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            // The offset is raised before the request, and onError undoes this if the request
            // fails.
            skip += rows
            getData()
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        val filters = mutableMapOf<String, Any>()
        filters["type"] = "actor"
        if (starId == 0) {
            filters["pvalue"] = starName
        } else {
            filters["pvalue"] = starId
        }
        val map = mutableMapOf<String, Any>()
        map["skip"] = skip
        map["rows"] = rows
        if (starId != 0) {
            map["type"] = "id"
        }
        map["filters"] = mutableListOf(filters)
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        // Only the name/alias query is actually sent
        val map1 = mutableMapOf<String, Any>()
        // starName fills both name and alias. start and num carry the same paging values as skip
        // and rows.
        map1["name"] = starName
        map1["alias"] = starName
        map1["start"] = skip
        map1["num"] = rows
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map1)
        )
        mPresenter.getMxVideo(body)
    }

    private fun initRecycler() {
        mAdapter = SortMovieItemAdapter(R.layout.item_sort_movie_child_layout)
        rvWork.setHasFixedSize(true)
        rvWork.isNestedScrollingEnabled = false
        rvWork.adapter = mAdapter
        // The empty layout is shown while the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.item_empty_layout, rvWork)
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity<VideoDisplayActivity>("VIDEO_ID" to mAdapter.data[position].id.toLong())
        }
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        // The presenter gets this view after injection so that its callbacks reach this activity.
        mPresenter.mView = this
    }

    override fun showLoading() {
        // The loading indicator appears only for the first page, so load-more does not cover the
        // list.
        if (skip == 0) {
            super.showLoading()
        }
    }

    override fun onGetStarsResult(result: NullableResult<StarListBean>) {

    }

    override fun onGetStarsDetailResult(result: NullableResult<StarDetailBean>) {
        smartRefreshLayout.finishRefresh()
        if (result.isPresent()) {
            val bean = result.get()
            // The id from the reply replaces the one from the intent and decides whether the
            // favorite button is shown.
            starId = bean.id
            if (starId == 0) {
                btnCollectStar.setVisible(false)
            } else {
                btnCollectStar.setVisible(true)
            }
            btnCollectStar.isChecked = bean.collect
            if (bean.collect) {
                btnCollectStar.text = "取消收藏"
            } else {
                btnCollectStar.text = "收藏"
            }
            // Values with a scheme are used as absolute URLs. Other values are joined to the
            // websiteurl setting: both "img/a.jpg" and "/img/a.jpg" become base + "/img/a.jpg".
            if (bean.pic.contains("mac://")||bean.pic.contains("http://")||bean.pic.contains("https://")) {
                // "mac://" links are loaded over http
                val imgUrl = if (bean.pic.startsWith("mac://")) {
                    bean.pic.replace("mac://", "http://")
                } else {
                    bean.pic
                }
                GlideUtils.loadCircleImage(
                    this,
                    imgUrl,
                    ivStarCover,
                    R.mipmap.test2
                )
            } else {
                val baseUrl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                val imgUrl = if (bean.pic.startsWith("/")) {
                    baseUrl + bean.pic
                } else {
                    baseUrl + "/" + bean.pic
                }
                GlideUtils.loadCircleImage(
                    this,
                    imgUrl,
                    ivStarCover,
                    R.mipmap.test2
                )
            }
            // With rows = 10, a reply of 7 items stops further load-more, while a reply of 10
            // keeps it available.
            if (bean.videos.rows.size < this.rows) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishLoadMore()
            }
            // New rows are appended after the ones already listed.
            mAdapter.addData(bean.videos.rows)
        }
    }

    override fun ongetMxVideoResult(result: NullableResult<VideoListBean>) {
        smartRefreshLayout.finishRefresh()
        if (result.isPresent()) {
            val bean = result.get()
            // Here the button's visibility depends only on the id from the intent, because this
            // reply carries no id.
            if (starId == 0) {
                btnCollectStar.setVisible(false)
            } else {
                btnCollectStar.setVisible(true)
            }
            if (bean.rows.size < this.rows) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishLoadMore()
            }
            mAdapter.addData(bean.rows)
        }
    }

    /**
     * The toast is shown whatever the result holds.
     */
    override fun onCollectStarResult(result: NullableResult<Any>) {
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectStarResult(result: NullableResult<Any>) {
        ToastUtils.showShort("取消收藏")
    }
    override fun onError(text: String) {
        super.onError(text)
        // The pull-up is marked as failed. skip steps back only above 0, so a retry fetches the
        // same page and the first page never goes negative.
        smartRefreshLayout.finishLoadMore(false)
        if (skip > 0) skip -= rows
    }
}
