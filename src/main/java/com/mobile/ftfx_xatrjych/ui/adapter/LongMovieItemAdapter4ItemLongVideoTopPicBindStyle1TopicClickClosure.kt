/*
 * Opens a topic when a picture in the mAdapterv1 list of a top picture section is tapped.
 * VideoTopicContentActivity gets the tapped item's id as a String "id", the component's
 * styles.pic_prop as "style", and the whole component as Gson JSON in "FILTER_JSON". The component
 * is read from the shared AtomicReference at tap time.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity
import java.util.concurrent.atomic.AtomicReference

class LongMovieItemAdapter4ItemLongVideoTopPicBindStyle1TopicClickClosure(private val holder: LongMovieItemAdapter4.ItemLongVideoTopPic, private val componentX: AtomicReference<ComponentX?>) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(holder.adapter.context, VideoTopicContentActivity::class.java)
        // The position indexes mAdapterv1, not the adapter argument, so mAdapterv1 must be set
        // before any tap.
        val item = holder.mAdapterv1!!.data[position]
        intent.putExtra("id", item.id.toString())
        // The shared reference must hold a component here, or the !! throws before the activity
        // starts.
        intent.putExtra("style", componentX.get()!!.styles.pic_prop)
        intent.putExtra("FILTER_JSON", Gson().toJson(componentX.get()))
        holder.adapter.context!!.startActivity(intent)
    }
}
