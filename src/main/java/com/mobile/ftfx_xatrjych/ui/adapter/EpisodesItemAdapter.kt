/*
 * Binds VideoData episodes to one text view, showing the item's text and mirroring its isSelect
 * flag in the view's selected state.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.wy.ftfx_xatrjych.R

class EpisodesItemAdapter(layoutResId: Int) : BaseQuickAdapter<VideoData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoData) {
        helper.itemView.let {
            it.findViewById<TextView>(R.id.episodes_text).text = item.text
            // This is set on every bind, so a recycled row drops the previous episode's selection.
            it.findViewById<TextView>(R.id.episodes_text).isSelected = item.isSelect
        }
    }
}
