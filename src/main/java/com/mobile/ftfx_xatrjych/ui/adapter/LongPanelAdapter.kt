/*
 * Binds each PanelBean to a row that shows the panel name and a nested list of its videos. The
 * refresh and more-video views are registered for child clicks, so the owner of this adapter
 * handles them. Each bind builds a fresh inner adapter using type "c". Tapping a video opens
 * VideoDisplayActivity with that type and the video's id.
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

class LongPanelAdapter : BaseQuickAdapter<PanelBean, BaseViewHolder> {

    constructor(layoutResId: Int) : super(layoutResId)

    override fun convert(helper: BaseViewHolder, item: PanelBean) {
        val itemView = helper.itemView
        helper.addOnClickListener(R.id.llRefresh, R.id.llMoreVideo)
        itemView.findViewById<TextView>(R.id.tvPanelName).text = item.panelName

        val rvColumnContent = itemView.findViewById<RecyclerView>(R.id.rvColumnContent)
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // panel's videos or click handling.
        val homeColumnItemAdapter = HomeColumnItemAdapter(R.layout.item_long_movie_layout, "c")
        rvColumnContent.adapter = homeColumnItemAdapter
        homeColumnItemAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data as MutableList<VideoBean>
            // VIDEO_TYPE repeats the "c" given to the inner adapter, and the id is converted to
            // Long before it is passed.
            this.mContext.startActivity<VideoDisplayActivity>(
                    Pair("VIDEO_TYPE", "c"),
                    Pair("VIDEO_ID", data[position].id.toLong()))
        }
        homeColumnItemAdapter.setNewData(item.videos)
    }

}
