/*
 * Binds each itemsClass name to a tab-like title. The entry at selectPosition gets 19sp fake-bold
 * text, and every other entry gets 14sp regular text. The style is applied only in convert, so a
 * change to selectPosition reaches a row only when that row is bound again.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.wy.ftfx_xatrjych.R

class VideoTopinStyle2TitleListAdapter(layoutResId: Int) :
        BaseQuickAdapter<itemsClass, BaseViewHolder>(layoutResId) {
     var selectPosition =0

    override fun convert(helper: BaseViewHolder, item: itemsClass) {
        var itemView = helper.itemView
        // Both branches set size and boldness, because a recycled view otherwise keeps the style
        // from its previous binding.
        if (selectPosition == helper.layoutPosition){
            var title = itemView.findViewById<TextView>(R.id.tv_title)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,19f)
            title.getPaint().setFakeBoldText(true)

        }else{
            var title = itemView.findViewById<TextView>(R.id.tv_title)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            title.getPaint().setFakeBoldText(false)

        }

        itemView.findViewById<TextView>(R.id.tv_title).text = item.name
    }


}
