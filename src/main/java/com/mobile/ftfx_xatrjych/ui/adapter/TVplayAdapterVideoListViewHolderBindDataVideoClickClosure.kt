/*
 * Item click listener that opens the player for the tapped video, reading the list from the
 * clicked adapter rather than from the holder's adapter.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import org.jetbrains.anko.startActivity

class TVplayAdapterVideoListViewHolderBindDataVideoClickClosure(private val holder: TVplayAdapter.VideoListViewHolder) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked adapter's items are taken as VideoBean; position indexes that list, and the
        // id becomes a Long for VIDEO_ID with VIDEO_TYPE fixed to "c".
        val data = adapter!!.data as MutableList<VideoBean>
        holder.adapter.mContext!!.startActivity<VideoDisplayActivity>("VIDEO_TYPE" to "c", "VIDEO_ID" to data[position].id.toLong())
    }
}
