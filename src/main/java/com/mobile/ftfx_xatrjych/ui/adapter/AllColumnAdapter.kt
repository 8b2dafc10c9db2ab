/*
 * Binds each ColumnEntity row by writing its name into tvColumnName.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.ColumnEntity
import com.wy.ftfx_xatrjych.R

class AllColumnAdapter(layoutResId: Int) :  BaseQuickAdapter<ColumnEntity,BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ColumnEntity?) {
        // If item is null, the safe call passes null to setText, so the row's text is cleared.
        helper.itemView.findViewById<TextView>(R.id.tvColumnName).text = item?.name
    }
}
