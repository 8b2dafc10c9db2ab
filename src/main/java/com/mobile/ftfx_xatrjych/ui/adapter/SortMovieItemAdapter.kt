/*
 * Binds VideoBean items into video cards. Each card gets a title, a play-count line and a
 * pic_thumb image loaded by GlideUtils, with R.mipmap.test as the placeholder.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R

class SortMovieItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvVideoName).text = item.title
            // hits is turned into a string and run through Utils.formatNum, and then the 播放 suffix
            // is appended.
            findViewById<TextView>(R.id.tvPlayCount).text = "${Utils.formatNum(item.hits.toString())}播放"
            GlideUtils.loadImage(mContext,item.pic_thumb, findViewById<ImageView>(R.id.ivVideoCover),R.mipmap.test)
        }
    }
}
