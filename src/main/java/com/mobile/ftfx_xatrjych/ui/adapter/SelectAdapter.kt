/*
 * Shows each VideoData's text in a list row and makes the choose-flag image visible.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.wy.ftfx_xatrjych.R

class SelectAdapter(layoutResId: Int) :
    BaseQuickAdapter<VideoData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoData) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvTitle).text = item.text
            // The flag is set on every bind whatever the item, so recycled rows always show it.
            findViewById<ImageView>(R.id.ivChooseFlag).visibility = View.VISIBLE
        }
    }
}
