/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. Refresh resets skip
 * and load-more advances it, then getOrder sends skip and rows as a JSON body to the injected
 * presenter. The presenter answers through onGetOrdersResult or onError. The skip field is shared
 * state: the result handler reads it to choose between replacing and appending rows, and onError
 * rolls it back.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.GetOrderPresenter
import com.mobile.ftfx_xatrjych.presenter.view.GetOrderView
import com.mobile.ftfx_xatrjych.ui.adapter.MyOrderAdapter
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_my_order.*
import okhttp3.MediaType
import okhttp3.RequestBody

class MyOrderActivity : BaseMvpActivity<GetOrderPresenter>(), GetOrderView {

    private lateinit var mAdapter: MyOrderAdapter
    /**
     * Offset of the first requested order, moving in steps of rows, e.g. 0, 10, 20.
     */
    private var skip = 0
    private var rows = 10

    override fun initSetting() {

    }

    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
        // Undoes the load-more step so the failed page is requested again next time, e.g. skip 20
        // fails, drops back to 10, and the next load-more asks for 20 again; a failed refresh
        // keeps skip at 0.
        if (skip > 0) {
            skip -= rows
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_order
    }

    override fun initView() {
        tv_top_title.text = "我的订单"
        iv_top_back.onClick {
            finish()
        }
        initSmartRefreshLayout()
        initRecycler()
    }

    fun initSmartRefreshLayout() {
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            getOrder()
        };
        smart_refresh_layout.setOnLoadMoreListener {
            skip += rows
            getOrder()
        }
    }

    private fun initRecycler() {
        mAdapter = MyOrderAdapter(R.layout.item_order_layout)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btnCopyOrderNo -> {
                    // Copies the order number of the tapped row.
                    Utils.copyClipBoard(this, (mAdapter.getData()[position] as OrderListBean.Row).orderNo)
                    ToastUtils.showShort("单号已复制到剪贴板")
                }
            }
        }
        mAdapter.setEmptyView(R.layout.item_empty_layout, recyclerView)
    }


    override fun initData() {
        getOrder()
    }

    /**
     * Reads skip at call time, so the listeners change skip before calling this.
     */
    private fun getOrder() {
        val jsonMap = mutableMapOf<String, Any>()
        jsonMap["skip"] = skip
        jsonMap["rows"] = rows
        val gson = Gson()
        val body =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(jsonMap))
        mPresenter.getOrders(body)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        // Routes presenter results back to onGetOrdersResult and onError.
        mPresenter.mView = this
    }

    override fun onGetOrdersResult(result: NullableResult<OrderListBean>) {
        smart_refresh_layout.finishRefresh()
        // An absent result leaves both the list and skip unchanged.
        if (result.isPresent) {
            val orderListBean = result.get()
            // A page shorter than rows means no more orders exist, e.g. 7 rows when 10 were
            // requested, so load-more is turned off.
            if (orderListBean.rows.size < rows) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }
            // skip 0 means a refresh or the first load, so the list is replaced rather than
            // appended to.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(false)
                mAdapter.setNewData(orderListBean.rows)
            } else {
                mAdapter.addData(orderListBean.rows)
            }
        }

    }
}
