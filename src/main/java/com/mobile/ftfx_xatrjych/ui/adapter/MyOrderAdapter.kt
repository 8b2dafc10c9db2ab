/*
 * Binds each order row's four texts and registers the copy button as a child view. Its clicks
 * reach the adapter's item-child click listener with the row's position. Nothing is copied in this
 * class.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.wy.ftfx_xatrjych.R

/**
 * 订单列表: order number (with a copy button), package name, price and status.
 */
class MyOrderAdapter(layoutResId: Int) : BaseQuickAdapter<OrderListBean.Row, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: OrderListBean.Row) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvOrderNo).text = item.orderNo
            findViewById<TextView>(R.id.tvOrderName).text = item.info.name
            findViewById<TextView>(R.id.tvOrderPrice).text = item.info.price
            findViewById<TextView>(R.id.tvOrderStatus).text = item.status
        }
        // Without this registration, taps on the copy button would not reach the child-click
        // listener.
        helper.addOnClickListener(R.id.btnCopyOrderNo)
    }
}
