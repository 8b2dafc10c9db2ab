/*
 * Binds FilterMenuEntity items to checkbox rows that take their label and checked state from the
 * entity, and routes checkbox taps to the adapter's child-click listener.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.FilterMenuEntity
import com.wy.ftfx_xatrjych.R

/**
 * 筛选菜单列表适配器
 */
class FilterMenuAdapter(layoutId: Int):BaseQuickAdapter<FilterMenuEntity, BaseViewHolder>(layoutId){
    override fun convert(helper: BaseViewHolder, item: FilterMenuEntity) {
        helper.addOnClickListener(com.wy.jglh_izvvlist.R.id.cbMenuItem)
        helper.itemView.run {
            // The checked state is restored from isSelect on every bind, so a recycled row never
            // keeps a stale check.
            findViewById<CheckBox>(R.id.cbMenuItem).isChecked = item.isSelect
            findViewById<CheckBox>(R.id.cbMenuItem).text = item.name

        }
    }
}
