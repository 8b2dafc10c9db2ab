/*
 * Handles banner clicks by finding the clicked item on the component and calling jump with its
 * action, url and an id.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.ext.jump
import java.util.concurrent.atomic.AtomicReference

class TVplayAdapterMyBannerViewHolderBindDataClosure(private val holder: TVplayAdapter.MyBannerViewHolder, private val componentTv: AtomicReference<ComponentTv?>) : BannerViewPager.OnClickBannerListener {

    override fun onBannerClick(position: Int) {
        // The position indexes the component's items directly, and the component is read from the
        // shared reference when the click happens.
        val itemTv = componentTv.get()!!.items[position]
        if (itemTv.photoType.equals("VIDEO")) {
            // Video items always have their action overwritten before the jump, and they pass the
            // image id; other items pass an empty id.
            itemTv.action = "TO_IN_VIDEO"
            val mContext = holder.adapter.mContext
            mContext?.let { jump(it, itemTv.action.toString(), itemTv.url.toString(), itemTv.cmsImg.id) }//大小视频页面
        } else {
            val mContext = holder.adapter.mContext
            mContext?.let { jump(it, itemTv.action.toString(), itemTv.url.toString(), "") }//其他页面
        }
    }
}
