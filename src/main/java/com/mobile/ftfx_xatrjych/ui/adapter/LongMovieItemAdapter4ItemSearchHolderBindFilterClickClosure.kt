/*
 * Opens FilterVideoActivity from the search holder's filter button. It passes the video type "c",
 * the ComponentX from the shared reference as Gson JSON, and the component's title.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ui.activity.FilterVideoActivity
import org.jetbrains.anko.startActivity
import java.util.concurrent.atomic.AtomicReference

class LongMovieItemAdapter4ItemSearchHolderBindFilterClickClosure(
    private val holder: LongMovieItemAdapter4.ItemSearchHolder,
    private val componentTv: AtomicReference<ComponentX?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.context!!.startActivity<FilterVideoActivity>(
            "VIDEO_TYPE" to "c",
            "FILTER_JSON" to Gson().toJson(componentTv.get()),
            "TITLE_NAME" to componentTv.get()!!.title
        )
    }
}
