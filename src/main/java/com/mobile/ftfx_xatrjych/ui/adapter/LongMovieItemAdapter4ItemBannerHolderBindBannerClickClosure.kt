/*
 * Banner click listener that reads the component through an AtomicReference, so it uses whichever
 * ComponentX is set when the click happens. For the item at the clicked index, a VIDEO photoType
 * forces its action to TO_IN_VIDEO and passes the cms image id to jump. Other items pass an empty
 * id.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.ext.jump
import java.util.concurrent.atomic.AtomicReference

internal class LongMovieItemAdapter4ItemBannerHolderBindBannerClickClosure constructor(private val holder: LongMovieItemAdapter4.ItemBannerHolder, private val componentX: AtomicReference<ComponentX?>) :
    BannerViewPager.OnClickBannerListener{
    override fun onBannerClick(i: Int) {
        // The reference and its items must be non-null, i must be in range, and video items need a
        // cmsImg, or the click throws.
        if (componentX.get()!!.items!![i].photoType == "VIDEO") {
            componentX.get()!!.items!![i].action = "TO_IN_VIDEO"
            holder.adapter.context?.let {
                jump(
                    it,
                    componentX.get()!!.items!![i].action.toString(),
                    componentX.get()!!.items!![i].url.toString(),
                    componentX.get()!!.items!![i].cmsImg!!.id
                )
            }
        } else {
            holder.adapter.context?.let {
                jump(
                    it,
                    componentX.get()!!.items!![i].action.toString(),
                    componentX.get()!!.items!![i].url.toString(),
                    ""
                )
            }
        }
    }
}
