/*
 * Binds each hot-search entry to a list row, filling title, subtitle and rank number, and tints
 * the rank text by whether it falls in the top three.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.wy.ftfx_xatrjych.R

class HotKeysAdapter(layoutResId: Int) :
    BaseQuickAdapter<SettingMdule.HotsBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: SettingMdule.HotsBean?) {
        // The item is force-unwrapped, so a null entry in the data list throws here rather than
        // showing an empty row.
        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item!!.title
        helper.itemView.findViewById<TextView>(R.id.tv_message).text = item.sub_title
        helper.itemView.findViewById<TextView>(R.id.tv_number).text = item.sort_order.toString()

        // Any sort_order at or below 3, including zero or negatives, gets color_1D9BF2; 4 and
        // above get color_999999.
        if (item.sort_order <= 3) {
            helper.itemView.findViewById<TextView>(R.id.tv_number).setTextColor(mContext.resources.getColor( R.color.color_1D9BF2))
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_number).setTextColor(mContext.resources.getColor( R.color.color_999999))
        }


    }


}
