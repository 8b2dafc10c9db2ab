/*
 * Opens MoreVideoActivity from a video-list holder's "more" entry. It passes video type "c", the
 * ComponentX from the shared reference as Gson JSON in "FILTER_JSON", and its title in
 * "TITLE_NAME".
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import org.jetbrains.anko.startActivity
import java.util.concurrent.atomic.AtomicReference

class LongMovieItemAdapter4ItemVideoListHolderBindMoreClickClosure(private val holder: LongMovieItemAdapter4.ItemVideoListHolder, private val componentX: AtomicReference<ComponentX?>) : Function0<Unit> {

    override fun invoke() {
        holder.adapter.context!!.startActivity<MoreVideoActivity>(
            "VIDEO_TYPE" to "c",
            "FILTER_JSON" to Gson().toJson(componentX.get()),
            "TITLE_NAME" to componentX.get()!!.title
        )
    }
}
