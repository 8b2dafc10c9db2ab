/*
 * Opens a video when a row of the long-video top section's inner list is tapped. The tapped
 * position indexes the holder's mAdapterStylev2 data, not the adapter passed in. That item's id
 * goes as a Long "VIDEO_ID" extra to VideoDisplayActivity, started from the holder's adapter
 * context.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity

internal class LongMovieItemAdapter4ItemLongVideoTopInBindVideoClickClosure constructor(private val holder: LongMovieItemAdapter4.ItemLongVideoTopIn) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: android.view.View?, position: Int) {
        val intent = android.content.Intent(
            holder.adapter.context,
            VideoDisplayActivity::class.java
        )
        // mAdapterStylev2 and the context must be set before any tap, or the !! throws. The row
        // must hold a VideoBean, or the cast fails.
        intent.putExtra(
            "VIDEO_ID",
            (holder.mAdapterStylev2!!.data[position] as VideoBean).id.toLong()
        )
        holder.adapter.context!!.startActivity(intent)
    }
}
