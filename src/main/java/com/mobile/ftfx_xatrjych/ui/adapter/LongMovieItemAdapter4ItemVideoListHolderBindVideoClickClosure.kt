/*
 * Opens a video when a row of a video-list holder is tapped. The position indexes the holder's
 * mAdapter data, the item is cast to VideoBean, and VideoDisplayActivity opens with video type "c"
 * and the id as a Long "VIDEO_ID".
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import org.jetbrains.anko.startActivity

internal class LongMovieItemAdapter4ItemVideoListHolderBindVideoClickClosure(private val holder: LongMovieItemAdapter4.ItemVideoListHolder): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // mAdapter and the context must be non-null and the row must be a VideoBean; otherwise
        // this throws.
        holder.adapter.context!!.startActivity<VideoDisplayActivity>(
                Pair("VIDEO_TYPE", "c"),
                Pair("VIDEO_ID", (holder.mAdapter!!.data[position] as VideoBean).id.toLong()))
    }
}
