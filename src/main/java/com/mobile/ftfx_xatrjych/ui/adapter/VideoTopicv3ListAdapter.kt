/*
 * Binds each VideoBeanMoudle to a list row. It first picks which picture field to show from the
 * style's pic_prop and then turns that picture into a loadable URL. The image is loaded into
 * iv_01, and the text views get the name, the count of related videos, hits and score. A relative
 * path gets the "websiteurl" value in front of it.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanMoudle
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

class VideoTopicv3ListAdapter(layoutResId: Int, private var styles: DefaultStyle) :
    BaseQuickAdapter<VideoBeanMoudle, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoBeanMoudle) {
        val itemView = helper.itemView

        if (styles.pic_prop == "pic") {
            item.pic = item.pic
        }
        // This writes over pic on the item itself, so later binds of the same item see the
        // replaced value.
        if (styles.pic_prop == "pic_thumb") {
            item.pic = item.pic_thumb
        }
        if (styles.pic_prop == "pic_slide") {
            item.pic = item.pic_slide
        }

        // Relative picture paths are resolved against the configured website url
        if (!item.pic.contains("mac://") && !item.pic.contains("http://") && !item.pic.contains(
                "https://"
            )
        ) {
            val weburl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            if (item.pic.startsWith("/")) {
                GlideUtils.loadImage(mContext, "$weburl${item.pic}", itemView.findViewById<ImageView>(R.id.iv_01))
            } else {
                GlideUtils.loadImage(mContext, "$weburl/${item.pic}", itemView.findViewById<ImageView>(R.id.iv_01))
            }
        } else {
            Glide.with(mContext).load(
                if (item.pic.startsWith("mac://"))
                    item.pic.replace("mac://", "https://")
                else
                    item.pic
            ).centerCrop().into(itemView.findViewById<ImageView>(R.id.iv_01))
        }

        itemView.findViewById<TextView>(R.id.tv_title).text = if (item.name.isEmpty()) "" else item.name
        if (item.rel_vod != null) {
            // For example, three related videos give "包含3部影片" ("contains 3 films").
            itemView.findViewById<TextView>(R.id.tv_contans).text = "包含${item.rel_vod.size}部影片"
        } else {
            // This clears text that a recycled row may still show from its previous item.
            itemView.findViewById<TextView>(R.id.tv_contans).text = ""
        }
        itemView.findViewById<TextView>(R.id.tv_number).text = item.hits.toString()
        itemView.findViewById<TextView>(R.id.tv_comment).text = item.score_num.toString()
    }
}
