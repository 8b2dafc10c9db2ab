/*
 * Receives change notifications from the video-list holder's adapter. On each one it runs the base
 * handler and then reads the holder's mAdapter data, which must be non-null.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import androidx.recyclerview.widget.RecyclerView

class LongMovieItemAdapter4ItemVideoListHolderBindDataChangeClosure(private val holder: LongMovieItemAdapter4.ItemVideoListHolder): RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        holder.mAdapter!!.data.isEmpty()
    }
}
