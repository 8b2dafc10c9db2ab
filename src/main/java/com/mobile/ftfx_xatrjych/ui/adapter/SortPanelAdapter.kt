/*
 * Renders category panels, each with a name, two clickable areas and a nested RecyclerView of the
 * panel's videos. Clicks on llRefresh and llMoreVideo go to the listener the owner sets on this
 * adapter, and taps on a nested video open VideoDisplayActivity.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.PanelBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.wy.ftfx_xatrjych.R

import org.jetbrains.anko.startActivity

class SortPanelAdapter(layoutResId: Int) :
    BaseQuickAdapter<PanelBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: PanelBean) {
        helper.itemView.run {
            // Registering these ids sends their clicks, with this panel's position, to the outer
            // adapter's OnItemChildClickListener.
            helper.addOnClickListener(R.id.llRefresh)
            helper.addOnClickListener(R.id.llMoreVideo)
            findViewById<TextView>(R.id.tvPanelName).text = item.panelName
            // A fresh HomeColumnItemAdapter is built on every bind, so a recycled panel view never
            // keeps the previous panel's videos or click handler.
            findViewById<RecyclerView>(R.id.rvColumnContent).adapter =
                HomeColumnItemAdapter(R.layout.item_long_movie_child_layout, "d").apply {
                    // The id is read from the clicked nested adapter's own data list and widened
                    // to Long. VIDEO_TYPE is "d", the same type passed to the nested adapter.
                    setOnItemClickListener { adapter, view, position ->
                        mContext.startActivity<VideoDisplayActivity>(
                            "VIDEO_TYPE" to "d",
                            "VIDEO_ID" to (adapter.data as MutableList<VideoBean>)[position].id.toLong()
                        )
                    }
                    // Replaces the nested list with this panel's videos.
                    setNewData(item.videos)
                }
        }
    }
}
