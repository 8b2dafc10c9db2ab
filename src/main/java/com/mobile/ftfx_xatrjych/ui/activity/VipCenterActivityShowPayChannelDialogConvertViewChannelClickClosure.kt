/*
 * Clears isSelect on every channel and sets it on the tapped one. It stores that channel's id, as
 * a string, in the activity's mCurrentChannel and redraws the list, so at most one row shows as
 * chosen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.ui.adapter.PayChannelAdapter

/**
 * 支付渠道点击：单选并记录所选渠道
 */
internal class VipCenterActivityShowPayChannelDialogConvertViewChannelClickClosure(private val outer: VipCenterActivityShowPayChannelDialogClosure,private val channelAdapter:PayChannelAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        channelAdapter.data.forEach{
            it.isSelect = false
        }
        // The cast throws ClassCastException if the tapped row is not a PayType1Bean.Channel.
        var channelBean = channelAdapter.data.get(position) as PayType1Bean.Channel
        channelBean.isSelect = true
        outer.activity.mCurrentChannel = channelBean.id.toString()
        channelAdapter.notifyDataSetChanged()
    }
}
