/*
 * Lists a star's videos, showing each title with its pic_thumb loaded through
 * GlideUtils.loadCircleImage and R.mipmap.test2 as the placeholder. Click handling is left to
 * listeners set by the owner.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.wy.ftfx_xatrjych.R

class StarDetailAdapter(layoutResId: Int) : BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvVideoName).text = item.title
            GlideUtils.loadCircleImage(mContext,item.pic_thumb, findViewById<ImageView>(R.id.ivVideoCover), R.mipmap.test2)
        }
    }
}
