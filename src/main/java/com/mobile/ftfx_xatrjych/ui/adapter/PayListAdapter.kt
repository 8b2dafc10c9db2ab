/*
 * Binds each VIP package's name, price and details. Selection lives in the item's isSelect flag
 * and is copied onto the row's selected state at bind time.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.wy.ftfx_xatrjych.R

/**
 * VIP packages of the VIP centre; the chosen one is shown selected.
 */
class PayListAdapter(layoutResId: Int) : BaseQuickAdapter<PayType1Bean.Vip, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: PayType1Bean.Vip) {
        helper.itemView.run {
            // A recycled row always has selected reset from the current item, so rows never carry
            // over the highlight of an earlier one.
            isSelected = item.isSelect
            findViewById<TextView>(R.id.tvComboName).text = item.name
            findViewById<TextView>(R.id.tvComboPrice).text = item.price
            findViewById<TextView>(R.id.tvComboDetails).text = item.details
        }
    }
}
