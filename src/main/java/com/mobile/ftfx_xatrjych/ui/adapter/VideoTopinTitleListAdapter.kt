/*
 * Shows the ranking screen's title tabs: selectPosition picks which row is drawn large and bold,
 * and every other row is set back to the normal style.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.wy.ftfx_xatrjych.R

/**
 * Title tabs of the ranking screen; the selected title is larger and bold.
 */
class VideoTopinTitleListAdapter(layoutResId: Int) :
        BaseQuickAdapter<itemsClass, BaseViewHolder>(layoutResId) {
    /**
     * Starts at 0, so the first tab is highlighted before any choice is made.
     */
    private var selectPosition = 0

    /**
     * Only stores the index; the caller must notify the adapter so the old and new tabs are
     * redrawn.
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: itemsClass) {
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        // Both branches set size and boldness because views are recycled; without the else branch,
        // a reused row could keep the selected look.
        if (selectPosition == helper.layoutPosition) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            title.paint.isFakeBoldText = true
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.paint.isFakeBoldText = false
        }
        title.text = item.name
    }
}
