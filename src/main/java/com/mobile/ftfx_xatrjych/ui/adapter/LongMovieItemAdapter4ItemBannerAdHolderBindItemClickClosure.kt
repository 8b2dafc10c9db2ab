/*
 * Banner click delegate. For a non-null item, and while the holder's adapter has a context, it
 * hands the item's action, url and target_page_id to jump as strings.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ext.jump

class LongMovieItemAdapter4ItemBannerAdHolderBindItemClickClosure internal constructor(private val holder: LongMovieItemAdapter4.ItemBannerAdHolder) :
    BGABanner.Delegate<ImageView?, ComponentX?>{
    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        model: ComponentX?,
        position: Int
    ) {
        model?.let {
            holder.adapter.context?.let { it1 ->
                jump(
                    it1, model?.action.toString(),
                    model?.url.toString(),
                    model?.target_page_id.toString()
                )
            }
        }
    }
}
