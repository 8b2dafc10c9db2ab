/*
 * Shows the user's referral records in a list. initView attaches the adapter along with an
 * empty-state layout, and injectComponent builds the component and gives the presenter this
 * activity as its view. initData then sends a JSON paging request, and onGetRecomendsResult fills
 * the adapter when the response arrives. mAdapter is lateinit, so initView has to run before any
 * result is delivered.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.presenter.RecomendPresenter
import com.mobile.ftfx_xatrjych.presenter.view.RecomendView
import com.mobile.ftfx_xatrjych.ui.adapter.PromoteDetailAdapter
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.activity_promote_detail.*

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 推广详情界面
 */
class PromoteDetailActivity : BaseMvpActivity<RecomendPresenter>(), RecomendView {
    /**
     * Assigned in initView. Any access before that throws.
     */
    lateinit var mAdapter: PromoteDetailAdapter

    override fun initLayout(): Int {
        return R.layout.activity_promote_detail
    }

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "推广详情"
        iv_top_back.onClick {
            finish()
        }

        mAdapter = PromoteDetailAdapter(R.layout.item_promote_detail_layout)
        rvInventDetail.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.item_empty_layout, rvInventDetail)
    }

    override fun initData() {
        val params = LinkedHashMap<String, Any>()
        // Requests only the first page: skip 0 records and return 10. Gson turns this into
        // {"skip":0,"rows":10}, and the LinkedHashMap keeps that key order.
        params["skip"] = 0
        params["rows"] = 10
        val body =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
        mPresenter.getRecommandRecords(body)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .build()
            .inject(this)
        // Without this the presenter has no view to send onGetRecomendsResult to.
        mPresenter.mView = this
    }

    override fun onGetRecomendsResult(result: NullableResult<RecomendListBean>) {
        // When the result is absent the adapter is left unchanged, so the empty layout set in
        // initView stays visible.
        if (result.isPresent) {
            mAdapter.setNewData(result.get().rows)
        }
    }
}
