/*
 * Binds one ranking row: the place shown is the row's layout position plus one, so the first row
 * reads 1. The row also gets the title, the subtitle and a cover whose URL is resolved against the
 * websiteurl setting when it is relative.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

/**
 * Ranking rows of one title in the style-3 ranking component: place, cover, title, subtitle.
 */
class VideoTopinStyle4TitleListAdapter(layoutResId: Int) :
        BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val itemView = helper.itemView
        // The number follows the row's position, so after rows move it is only right once they are
        // rebound.
        itemView.findViewById<TextView>(R.id.tv_number).text = (helper.layoutPosition + 1).toString()
        itemView.findViewById<TextView>(R.id.tvVideoName).text = item.title
        itemView.findViewById<TextView>(R.id.tvVideoNamev1).text = item.subtitle
        val picUrl = if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {
            if (item.pic.startsWith("mac://")) item.pic.replace("mac://", "http://") else item.pic
        } else {
            val url = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            // Relative paths join the base with exactly one slash: "a.jpg" and "/a.jpg" both
            // become base + "/a.jpg".
            if (item.pic.startsWith("/")) url + item.pic else url + "/" + item.pic
        }
        Glide.with(mContext).load(picUrl).centerCrop().into(itemView.findViewById<ImageView>(R.id.ivVideoCover))
    }
}
