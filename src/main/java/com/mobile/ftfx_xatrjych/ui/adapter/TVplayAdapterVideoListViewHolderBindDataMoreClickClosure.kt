/*
 * Click listener for a video list row's "more" entry; it sends the same three extras as the filter
 * entry, but to the more-videos screen.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import org.jetbrains.anko.startActivity
import java.util.concurrent.atomic.AtomicReference

// Opens the "more videos" screen with the component serialized as JSON
class TVplayAdapterVideoListViewHolderBindDataMoreClickClosure(private val holder: TVplayAdapter.VideoListViewHolder, private val position: Int, private val componentTv: AtomicReference<ComponentTv?>) : View.OnClickListener {

    override fun onClick(view: View?) {
        // componentTvList is read at the captured position only when clicked, and the title comes
        // from the shared reference, which must be non-null by then.
        holder.adapter.mContext!!.startActivity<MoreVideoActivity>("VIDEO_TYPE" to "c", "FILTER_JSON" to Gson().toJson(holder.adapter.componentTvList[position]), "TITLE_NAME" to componentTv.get()!!.title)
    }
}
