/*
 * Handles the result of a video-list request for one list holder and fills that holder's inner
 * list. On success it hides the loading view. If the outer adapter holds a banner under the
 * matching key, it appends one ad placeholder row, using the horizontal key when w is greater than
 * h. It then passes the outer adapter's banner and load maps to the inner adapter and sets the
 * rows. It stores the same list in the shared ComponentX reference and attaches the inner adapter.
 * On error the loading view is shown again.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import java.util.concurrent.atomic.AtomicReference

class LongMovieItemAdapter4ItemVideoListHolderBindValueClosure(private val holder: LongMovieItemAdapter4.ItemVideoListHolder, private val w: Int, private val h: Int, private val componentX: AtomicReference<ComponentX?>, view: BaseView) : BaseSubscriber<NullableResult<VideoListBean>>(view){
    override fun onNext(result: NullableResult<VideoListBean>) {
        holder?.binding?.linearLoding?.setVisibility(View.GONE)
        if (result.isPresent) {
            val beans = result.get()
            if(beans?.rows != null){
                // 根据图片高宽选择类型
                if(w > h){
                    // When w is greater than h, for example w=320 and h=180, the placeholder is
                    // added only if a banner is stored under the horizontal key, and it is marked
                    // with adViewH true.
                    if(holder.adapter.hashLoadsBannerMap["SDK4VLIST_H"] != null){
                        val bean = VideoBean()
                        bean.adView = true
                        bean.adViewH = true
                        // The placeholder goes after the last fetched row, so the ad shows at the
                        // end of the list.
                        beans.rows!!.add(bean)
                    }
                }else{
                    // When w is not greater than h, for example 180x320 or 200x200, the vertical
                    // key is checked instead and adViewH is false.
                    if(holder.adapter.hashLoadsBannerMap["SDK4VLIST_S"] != null){
                        val bean = VideoBean()
                        bean.adView = true
                        bean.adViewH = false
                        beans.rows!!.add(bean)
                    }
                }

                holder?.mAdapter!!.hashLoadsBannerMap = holder.adapter.hashLoadsBannerMap
                holder?.mAdapter!!.hashLoadsMap = holder.adapter.hashLoadsMap
                holder?.mAdapter!!.setNewData(beans.rows)
                // The shared ComponentX receives the list with the placeholder included, and it
                // must hold a non-null value or this line throws.
                componentX.get()!!.rows = beans.rows
                holder.binding.recyclerView.adapter = holder.mAdapter
            }
        }
    }
    override fun onError(t: Throwable) {
        super.onError(t)
        // This runs after the base subscriber's error handling.
        holder?.binding?.linearLoding?.setVisibility(View.VISIBLE)
    }
}
