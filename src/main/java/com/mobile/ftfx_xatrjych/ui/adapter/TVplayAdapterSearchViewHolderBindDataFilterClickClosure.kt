/*
 * Click listener for the search row's filter entry; it reads the adapter's data only when clicked,
 * not when the row is bound.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.ui.activity.FilterVideoActivity
import org.jetbrains.anko.startActivity
import java.util.concurrent.atomic.AtomicReference

// Opens the filter screen with the component serialized as JSON
class TVplayAdapterSearchViewHolderBindDataFilterClickClosure(private val holder: TVplayAdapter.SearchViewHolder, private val position: Int, private val componentTv: AtomicReference<ComponentTv?>) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The captured position must still index componentTvList and the shared reference must
        // hold a component at click time, or this throws; VIDEO_TYPE is always "c".
        holder.adapter.mContext!!.startActivity<FilterVideoActivity>("VIDEO_TYPE" to "c", "FILTER_JSON" to Gson().toJson(holder.adapter.componentTvList[position]), "TITLE_NAME" to componentTv.get()!!.title)
    }
}
