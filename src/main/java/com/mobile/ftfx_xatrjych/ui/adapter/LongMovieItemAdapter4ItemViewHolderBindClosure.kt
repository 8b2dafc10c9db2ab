/*
 * Click listener that opens VideoDisplayActivity for one video, passing video type "c" and the
 * item's id, converted to Long, as extras.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import java.util.concurrent.atomic.AtomicReference
import org.jetbrains.anko.startActivity

internal class LongMovieItemAdapter4ItemViewHolderBindClosure(private val holder: LongMovieItemAdapter4.ItemViewHolder, private val item: AtomicReference<VideoBean?>): View.OnClickListener {

    override fun onClick(view: View?) {
        // The item is read from the AtomicReference on each click; a null item or a null adapter
        // context throws.
        holder.adapter.context!!.startActivity<VideoDisplayActivity>(
                Pair("VIDEO_TYPE", "c"),
                Pair("VIDEO_ID", item.get()!!.id.toLong()))
    }
}
