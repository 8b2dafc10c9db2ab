/*
 * Handles one video-list response: stores its rows in the shared ComponentX cache under the item
 * name at the captured position, then shows them in the holder's adapter.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import java.util.concurrent.atomic.AtomicReference

class LongMovieItemAdapter4ItemLongVideoTopInBindValueClosure internal constructor(private val holder: LongMovieItemAdapter4.ItemLongVideoTopIn, private val componentX: AtomicReference<ComponentX?>, view: BaseView) : BaseSubscriber<NullableResult<VideoListBean>>(view){
    /**
     * Read once at construction, so results are filed under the position selected when the request
     * began, even if selectPostion changes later.
     */
    private val requestedPosition = holder.selectPostion
    override fun onNext(t: NullableResult<VideoListBean>) {
        super.onNext(t)
        // Absent results or null rows leave the cache and adapter unchanged.
        t.let { rst ->
            if (rst.isPresent) {
                t.get()?.let {
                    it.rows?.let {
                        // Any null in this chain, or a position outside items, throws.
                        componentX.get()!!.hashLoadsMap!![componentX.get()!!.datas!!.items!![requestedPosition].name!!] =
                            it
                        holder.mAdapterStylev2!!.setNewData(it)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // On error nothing is cached or shown.
        super.onError(e)
        android.util.Log.e("daasdsa", e.toString())
    }
}
