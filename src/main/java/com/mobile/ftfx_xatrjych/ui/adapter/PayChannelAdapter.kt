/*
 * Binds each payment channel's name and icon. The channel's own isSelect flag is mirrored onto the
 * row's selected state, and the adapter keeps no selection of its own.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.wy.ftfx_xatrjych.R

/**
 * Payment channels of the pay dialog; the chosen one is shown selected.
 */
class PayChannelAdapter(layoutResId: Int) : BaseQuickAdapter<PayType1Bean.Channel, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: PayType1Bean.Channel) {
        helper.itemView.run {
            // To move the selection, callers must flip isSelect on the items and rebind the
            // affected rows; setting it here only reflects the flag.
            isSelected = item.isSelect
            findViewById<TextView>(R.id.tvChannelName).text = item.alias
            GlideUtils.loadImage(mContext, item.imgUrl, findViewById<ImageView>(R.id.ivChannelIcon))
        }
    }
}
