/*
 * Reloads a video list from its component's data settings. Each set field of componentX's datas is
 * copied into a map, and the map is posted as a JSON body through the presenter's getVideos1. On a
 * result with rows, the rows replace the holder's mAdapter data and the component's rows. When an
 * ad slot matching the cover shape is configured, one ad row is appended first. w and h give the
 * cover shape, and linearLoding is hidden on each response and shown on error.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType
import okhttp3.RequestBody

internal class LongMovieItemAdapter4ItemVideoListHolderBindRefreshClickClosure(private val holder: LongMovieItemAdapter4.ItemVideoListHolder, private val componentX: AtomicReference<ComponentX?>, private val w: Int, private val h: Int): () -> Unit {
    override fun invoke() {
        // Every field below comes from this one datas object. It must be non-null, or the !! on
        // the next check throws.
        val datas = componentX.get()!!.datas
        // String settings are sent only when non-empty. start, num and paging are always sent.
        var map = mutableMapOf<String,Any>()
        if(!TextUtils.isEmpty(datas!!.area))
            map["area"] = datas.area
        if(!TextUtils.isEmpty(datas?.by))
            map["by"] = datas!!.by
        if(!TextUtils.isEmpty(datas?.ext_type))
            map["ext_type"] = datas!!.ext_type
        // The three hits fields are sent together or not at all: if any one is empty, none of them
        // goes in.
        if(!TextUtils.isEmpty(datas?.hits_condition) && !TextUtils.isEmpty(datas?.hits_type) && !TextUtils.isEmpty(datas?.hits_value)){
            map["hits_condition"] = datas!!.hits_condition
            map["hits_type"] = datas.hits_type
            map["hits_value"] = datas.hits_value
        }
        if(!TextUtils.isEmpty(datas?.ids))
            map["ids"] = datas!!.ids
        if(!TextUtils.isEmpty(datas?.lang))
            map["lang"] = datas!!.lang
        if(!TextUtils.isEmpty(datas?.type))
            map["type"] = datas!!.type
        map["start"] = datas!!.start
        map["num"] = datas.num
        // When either list ad slot is configured, one fewer video is requested. For example, num 6
        // asks for 5, and if the slot matching the cover shape exists, the appended ad row brings
        // the list back to 6 items.
        if(holder.adapter.hashLoadsBannerMap["SDK4VLIST_S"] != null || holder.adapter.hashLoadsBannerMap["SDK4VLIST_H"] != null){
            map["num"] = datas!!.num - 1
        }
        if(!TextUtils.isEmpty(datas?.order))
            map["order"] = datas!!.order
        map["paging"] = datas.paging
        if(!TextUtils.isEmpty(datas?.rel))
            map["rel"] = datas!!.rel
        if(!TextUtils.isEmpty(datas?.state))
            map["state"] = datas!!.state
        if(!TextUtils.isEmpty(datas?.tag))
            map["tag"] = datas!!.tag
        if(!TextUtils.isEmpty(datas?.time))
            map["time"] = datas!!.time
        if(!TextUtils.isEmpty(datas?.timeadd))
            map["timeadd"] = datas!!.timeadd
        if(!TextUtils.isEmpty(datas?.version))
            map["version"] = datas!!.version
        if(!TextUtils.isEmpty(datas?.year))
            map["year"] = datas!!.year
        if(!TextUtils.isEmpty(datas?.key))
            map["key"] = datas!!.key
        if(!TextUtils.isEmpty(datas?.mid))
            map["mid"] = datas!!.mid
        // level is sent only when non-zero, so 0 leaves it out of the request.
        if(datas!!.level != 0)
            map["level"] = datas.level

        Log.e("BaseSubscriberlevel", Gson().toJson(map))
        // Gson writes the map as one JSON object. Int values such as start and num stay JSON
        // numbers.
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        holder.adapter.presenter.getVideos1(body, object : BaseSubscriber<NullableResult<VideoListBean>>(holder.adapter.presenter.mView){
            override fun onNext(result: NullableResult<VideoListBean>) {
                holder?.binding?.linearLoding?.setVisibility(View.GONE)
                // An empty result or a null rows list leaves the current list as it was.
                if (result.isPresent) {
                    val beans = result.get()
                    if(beans?.rows != null){
                        // 根据图片高宽选择类型
                        if(w > h){
                            // A cover wider than tall takes the SDK4VLIST_H slot; a square or tall
                            // cover takes SDK4VLIST_S. The ad row is an otherwise empty VideoBean
                            // flagged adView, appended after the videos, with adViewH recording
                            // which slot it is.
                            if(holder.adapter.hashLoadsBannerMap["SDK4VLIST_H"] != null){
                                val bean = VideoBean()
                                bean.adView = true
                                bean.adViewH = true
                                beans.rows!!.add(bean)
                            }
                        }else{
                            if(holder.adapter.hashLoadsBannerMap["SDK4VLIST_S"] != null){
                                val bean = VideoBean()
                                bean.adView = true
                                bean.adViewH = false
                                beans.rows!!.add(bean)
                            }
                        }

                        // The new rows replace the adapter's data and are also stored on the
                        // shared component. The adapter is then set on the holder's RecyclerView
                        // again.
                        holder?.mAdapter!!.setNewData(beans.rows)
                        componentX.get()!!.rows = beans.rows
                        holder.binding.recyclerView.adapter = holder.mAdapter
                    }
                }
            }
            // The base subscriber's error handling runs first, then linearLoding is made visible.
            override fun onError(t: Throwable) {
                super.onError(t)
                holder?.binding?.linearLoding?.setVisibility(View.VISIBLE)
            }
        })
    }

}
