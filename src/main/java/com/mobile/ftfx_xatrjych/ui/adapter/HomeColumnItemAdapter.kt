/*
 * Binds VideoBean items in a home category list to a title and a cover image loaded with GlideApp,
 * which shows a placeholder while loading. Covers whose address contains a mac, http or https
 * scheme are loaded directly, with mac rewritten to http. Any other value is treated as a
 * site-relative path and joined to the websiteurl entry read from JsonReaderUtils.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.common.GlideApp
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

/**
 * 首页分类下的视频列表
 */
class HomeColumnItemAdapter(layoutResId: Int,var type: String) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvVideoName).text = item.title
            // The check uses contains rather than startsWith, so a scheme anywhere in the string
            // counts as absolute.
            if (item.pic_thumb.contains("mac://") || item.pic_thumb.contains("http://") || item.pic_thumb.contains("https://")) {
                GlideApp
                    .with(mContext)
                    .load(
                            if (item.pic_thumb.startsWith("mac://")) {
                                item.pic_thumb.replace("mac://", "http://")
                            } else {
                                item.pic_thumb
                            }
                    )
                    .placeholder(R.mipmap.test)
                    .into(findViewById(R.id.ivVideoCover) as ImageView)
            } else {
                // relative path: prefix with the configured site address
                val url=JsonReaderUtils.getInstance().stringForKey("websiteurl")
                val urltemp=if (item.pic_thumb.startsWith("/")) {
                    "${url}${item.pic_thumb}"
                }else{
                    "${url}/${item.pic_thumb}"
                }
                GlideApp
                    .with(mContext)
                    .load(
                            urltemp
                    )
                    .placeholder(R.mipmap.test)
                    .into(findViewById(R.id.ivVideoCover) as ImageView)
            }
        }

    }
}
