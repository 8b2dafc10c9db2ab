/*
 * Renders a ranked hot-search list. Each HotSearch item shows its sort value as the rank text and
 * its title, and the rank colour depends on the row's position in the list.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.HotSearch
import com.wy.ftfx_xatrjych.R

class SearchAdapter(layoutResId: Int) : BaseQuickAdapter<HotSearch, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HotSearch) {
        // Positions 0, 1 and 2 get #FF6666, and every later row gets #BBBBBB; for example,
        // position 3 gives #BBBBBB. The else branch resets the colour on recycled views.
        // layoutPosition is the RecyclerView position, so any header view added to the adapter
        // shifts which rows are highlighted.
        when(helper.layoutPosition){
            0 -> helper.itemView.findViewById<TextView>(R.id.tv_rank).setTextColor(Color.parseColor("#FF6666"))
            1 -> helper.itemView.findViewById<TextView>(R.id.tv_rank).setTextColor(Color.parseColor("#FF6666"))
            2 -> helper.itemView.findViewById<TextView>(R.id.tv_rank).setTextColor(Color.parseColor("#FF6666"))
            else -> helper.itemView.findViewById<TextView>(R.id.tv_rank).setTextColor(Color.parseColor("#BBBBBB"))
        }
        helper.itemView.run {
            findViewById<TextView>(R.id.tv_rank).text = item.sort
            findViewById<TextView>(R.id.tv_text).text = item.title
        }
    }
}
