/*
 * Supplies holders for VideoListBean lists: every view type gets a new LongMovieItemHolder given
 * this factory, through which it reaches the adapter's mContext for loading images.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View

import com.mobile.base.ui.recyclerView.SimpleHolder
import com.mobile.base.ui.recyclerView.SimpleHolderFactory
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

class LongMovieItemAdapter2InitRecycler2Closure(
    val adapter: LongMovieItemAdapter2,
    val itemView: View
) : SimpleHolderFactory<VideoListBean>() {
    override fun getHolder(type: Int): SimpleHolder<VideoListBean> {
        return LongMovieItemHolder(this)
    }
}
