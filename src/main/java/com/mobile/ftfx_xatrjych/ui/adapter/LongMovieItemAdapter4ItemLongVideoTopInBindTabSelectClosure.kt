/*
 * Tab click handler for a long-video block. It marks the tapped tab in the title adapter, then
 * fills the style adapter with that tab's videos. Results are cached in the component's
 * hashLoadsMap by tab name. On a miss, it builds a JSON body from the tab's area, hits_type, year,
 * lang, type and name, skipping null or empty ones, plus num. It sends this through the
 * presenter's getVideosTopInPic and caches the returned rows.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import java.util.concurrent.atomic.AtomicReference

internal class LongMovieItemAdapter4ItemLongVideoTopInBindTabSelectClosure constructor(private val holder: LongMovieItemAdapter4.ItemLongVideoTopIn, private val componentX: AtomicReference<ComponentX?>) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: android.view.View?, position: Int) {
        holder.selectPostion = position
        holder.mAdaptertitlev2!!.selectPosition = holder.selectPostion
        holder.mAdaptertitlev2!!.notifyDataSetChanged()
        // Use the cached videos of the selected tab if present, otherwise request and cache them
        if (componentX.get()!!.hashLoadsMap!!.size > 0 && componentX.get()!!.hashLoadsMap!![componentX.get()!!.datas!!.items!![holder.selectPostion].name] != null) {
            holder.mAdapterStylev2!!.setNewData(
                componentX.get()!!.hashLoadsMap!![componentX.get()!!.datas!!.items!![holder.selectPostion].name]
            )
        } else {
            // LinkedHashMap keeps insertion order, so the JSON fields come out in the order they
            // are added.
            val map = java.util.LinkedHashMap<String, Any>()
            if (!android.text.TextUtils.isEmpty(componentX.get()!!.datas!!.items!![holder.selectPostion].area)) {
                map["area"] = componentX.get()!!.datas!!.items!![holder.selectPostion].area!!
            }
            if (!android.text.TextUtils.isEmpty(componentX.get()!!.datas!!.items!![holder.selectPostion].hits_type)) {
                map["hits_type"] = componentX.get()!!.datas!!.items!![holder.selectPostion].hits_type!!
            }
            if (!android.text.TextUtils.isEmpty(componentX.get()!!.datas!!.items!![holder.selectPostion].year)) {
                map["year"] = componentX.get()!!.datas!!.items!![holder.selectPostion].year!!
            }
            if (!android.text.TextUtils.isEmpty(componentX.get()!!.datas!!.items!![holder.selectPostion].lang)) {
                map["lang"] = componentX.get()!!.datas!!.items!![holder.selectPostion].lang!!
            }
            // A rows value of 0 is rewritten to 5 in the component itself, so later requests also
            // send 5. A null rows fails this check and then throws at the !! below.
            if (componentX.get()!!.styles!!.rows == 0) {
                componentX.get()!!.styles!!.rows = 5
            }
            map["num"] = componentX.get()!!.styles!!.rows!!
            if (!android.text.TextUtils.isEmpty(componentX.get()!!.datas!!.items!![holder.selectPostion].type)) {
                map["type"] = componentX.get()!!.datas!!.items!![holder.selectPostion].type!!
            }
            if (!android.text.TextUtils.isEmpty(componentX.get()!!.datas!!.items!![holder.selectPostion].name)) {
                map["name"] = componentX.get()!!.datas!!.items!![holder.selectPostion].name!!
            }
            val body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json;charset=utf-8"),
                com.google.gson.Gson().toJson(map)
            )
            // The tab is captured now because the user may tap another tab before the reply
            // arrives; the rows are cached under the requested tab's name either way.
            val requestPosition = holder.selectPostion
            holder.adapter.presenter.getVideosTopInPic(body, object :
                BaseSubscriber<NullableResult<VideoListBean>>(holder.adapter.presenter.mView) {
                override fun onNext(t: NullableResult<VideoListBean>) {
                    super.onNext(t)
                    t.let { rst ->
                        if (rst.isPresent) {
                            t.get()?.let {
                                // Rows are cached only when the result is present and rows is
                                // non-null, so an empty reply leaves no entry and the next tap
                                // requests again.
                                it.rows?.let {
                                    componentX.get()!!.hashLoadsMap!![componentX.get()!!.datas!!.items!![requestPosition].name!!] =
                                        it
                                    // The rows are shown only if that tab is still selected, so a
                                    // late reply cannot replace a newer tab's list.
                                    if (holder.selectPostion == requestPosition) {
                                        holder.mAdapterStylev2!!.setNewData(it)
                                    }
                                }
                            }
                        }
                    }
                }

                // Besides what the base subscriber does, a failure is only logged: nothing is
                // cached and the list keeps its current data.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    android.util.Log.e("daasdsa", e.toString())
                }
            })
        }
    }
}
