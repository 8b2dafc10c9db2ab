/*
 * Binds StarListBean.Row entries into star cards with a name, a like checkbox and a portrait
 * loaded through GlideUtils.loadCircleImage. The checkbox starts from item.collect, and a tap on
 * it posts CollectStarEvent or UnCollectStarEvent on the default EventBus. Clicks on the checkbox
 * and the portrait are also registered for the owner's item-child-click listener.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.CheckBox
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.ext.onClick
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectStarEvent
import com.mobile.ftfx_xatrjych.view.XCRoundImageView
import com.wy.jglh_izvvlist.R

import org.greenrobot.eventbus.EventBus

class StarAdapter(layoutResId: Int) :
    BaseQuickAdapter<StarListBean.Row, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: StarListBean.Row) {
        helper.itemView.run {
            helper.addOnClickListener(R.id.cbLikeStar, R.id.ivStarCover)
            findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.tvStarName).text = item.name
            // The state is re-applied from collect on every bind, so recycled cards don't keep
            // another star's checkbox state. Setting isChecked in code fires no click, so no event
            // is posted here.
            findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbLikeStar).isChecked = item.collect
            findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbLikeStar).onClick {
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state: going from unchecked to checked posts CollectStarEvent. item.collect
                // itself is not changed here.
                if (findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbLikeStar).isChecked) EventBus.getDefault().post(CollectStarEvent(item))
                else EventBus.getDefault().post(UnCollectStarEvent(item))
            }
            GlideUtils.loadCircleImage(mContext,item.pic,findViewById<XCRoundImageView>(com.wy.ftfx_xatrjych.R.id.ivStarCover),com.wy.ftfx_xatrjych.R.mipmap.test2)
        }
    }
}
