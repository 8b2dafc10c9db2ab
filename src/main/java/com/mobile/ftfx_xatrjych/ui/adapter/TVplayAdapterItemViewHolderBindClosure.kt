/*
 * Click listener for a list item that starts the video display activity, passing a fixed type
 * extra and the item's id converted to a long.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import org.jetbrains.anko.startActivity
import java.util.concurrent.atomic.AtomicReference

// Opens the video player for the clicked item
class TVplayAdapterItemViewHolderBindClosure(private val holder: TVplayAdapter.ItemViewHolder, private val item: AtomicReference<VideoBean?>) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The item is read from the shared reference at click time; a null item or null context
        // throws here.
        holder.adapter.mContext!!.startActivity<VideoDisplayActivity>("VIDEO_TYPE" to "c", "VIDEO_ID" to item.get()!!.id.toLong())
    }
}
