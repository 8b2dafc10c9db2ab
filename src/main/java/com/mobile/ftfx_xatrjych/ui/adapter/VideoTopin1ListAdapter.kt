/*
 * Adapter for VideoListTopBean rows. Its convert sets nothing, so each row keeps what its inflated
 * layout shows.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoListTopBean

class VideoTopin1ListAdapter(layoutResId: Int, private var styles: ComponentX) :
    BaseQuickAdapter<VideoListTopBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoListTopBean) {

    }
}
