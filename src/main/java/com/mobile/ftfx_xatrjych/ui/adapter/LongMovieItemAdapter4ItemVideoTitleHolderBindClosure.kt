/*
 * Function object that, when invoked, opens MoreVideoActivity with video type "c", the component
 * serialized to JSON by Gson, and the component's title as extras.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import java.util.concurrent.atomic.AtomicReference
import org.jetbrains.anko.startActivity

internal class LongMovieItemAdapter4ItemVideoTitleHolderBindClosure(private val holder: LongMovieItemAdapter4.ItemVideoTitleHolder, private val componentX: AtomicReference<ComponentX?>): () -> Unit {
    override fun invoke() {
        // The component is read from the AtomicReference at call time, not at construction; a null
        // component or a null adapter context throws here.
        holder.adapter.context!!.startActivity<MoreVideoActivity>(
                Pair("VIDEO_TYPE", "c"),
                Pair("FILTER_JSON", Gson().toJson(componentX.get())),
                Pair("TITLE_NAME", componentX.get()!!.title))
    }
}
