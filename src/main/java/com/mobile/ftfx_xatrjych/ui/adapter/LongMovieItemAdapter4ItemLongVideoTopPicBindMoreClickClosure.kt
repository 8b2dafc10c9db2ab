/*
 * Opens VideoTopicListActivity for a top picture section's "more" entry. The ComponentX in the
 * shared AtomicReference is serialized with Gson and passed as "FILTER_JSON", so the topic list
 * receives the whole component.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicListActivity
import java.util.concurrent.atomic.AtomicReference

internal class LongMovieItemAdapter4ItemLongVideoTopPicBindMoreClickClosure constructor(private val pic: LongMovieItemAdapter4.ItemLongVideoTopPic, private val componentX: AtomicReference<ComponentX?>) : Function0<Unit> {
    override fun invoke() {
        val intent = android.content.Intent(
            pic.adapter.context,
            VideoTopicListActivity::class.java
        )
        // The reference is read when the entry is tapped, not when this object is built, so the
        // latest component set on it is the one sent.
        intent.putExtra("FILTER_JSON", com.google.gson.Gson().toJson(componentX.get()))
        pic.adapter.context!!.startActivity(intent)
    }

}
