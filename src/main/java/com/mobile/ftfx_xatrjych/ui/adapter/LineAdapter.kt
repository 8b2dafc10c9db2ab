/*
 * Shows each video line as a row with its name and a flag icon that appears only when the entry's
 * isSelect is true.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.VideoLineEntity
import com.wy.ftfx_xatrjych.R

class LineAdapter(layoutResId: Int) : BaseQuickAdapter<VideoLineEntity, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: VideoLineEntity) {

        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.name

        // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
        // selection changes.
        helper.itemView.findViewById<ImageView>(R.id.ivChooseFlag)
            .visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE


    }


}
