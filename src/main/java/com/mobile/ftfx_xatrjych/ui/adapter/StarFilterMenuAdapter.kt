/*
 * Binds filter-menu entries to checkboxes whose checked state and label come from
 * StarFilterMenuEntity. The checkbox click goes to the owner's item-child-click listener.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.StarFilterMenuEntity
import com.wy.jglh_izvvlist.R

class StarFilterMenuAdapter(layoutResId: Int) :
    BaseQuickAdapter<StarFilterMenuEntity, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StarFilterMenuEntity) {
        helper.addOnClickListener(R.id.cbMenuItem)
        helper.itemView.run {
            // isSelect is re-applied on every bind, so a tap lasts after scrolling only if the
            // owner updates the entity and refreshes the row.
            findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbMenuItem).isChecked = item.isSelect
            findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbMenuItem).text = item.text
        }
    }
}
