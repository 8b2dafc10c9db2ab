/*
 * Banner click listener that opens the player for the entry at the clicked position, reading the
 * owner's item and adapter context only when clicked.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Intent

import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity

internal class VideoTopinChangeListAdapterConvertValueOnNextBannerClickClosure(private val owner: VideoTopinChangeListAdapterConvertValueClosure):
    BannerV2ViewPager.OnClickBannerListener {
    override fun onBannerClick(position: Int) {
        val intent =
            Intent(owner.adapter.mContext, VideoDisplayActivity::class.java)
        // position indexes rowsBean directly, so banner pages and rowsBean entries must line up
        // one to one.
        intent.putExtra("VIDEO_ID", owner.item.rowsBean[position].id.toLong())
        owner.adapter.mContext.startActivity(intent)
    }
}
