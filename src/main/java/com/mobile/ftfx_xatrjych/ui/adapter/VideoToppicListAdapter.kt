/*
 * Binds topic video cells. The style's pic_prop chooses which picture field fills pic. The cover
 * is sized from the cells and ratio settings, the picture is loaded and the two title lines are
 * set.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.util.PlayerUtils
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanMoudle
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

/**
 * The style is fixed per adapter and read on every bind, so all cells share one size and picture
 * rule.
 */
class VideoToppicListAdapter(layoutResId: Int, private var styles: DefaultStyle) :
    BaseQuickAdapter<VideoBeanMoudle, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoBeanMoudle) {
        val itemView = helper.itemView
        // This writes into the item itself, so the choice persists in the data list after the
        // first bind. Any other pic_prop value leaves pic unchanged.
        if (styles.pic_prop == "pic_thumb") {
            item.pic = item.pic_thumb
        }
        if (styles.pic_prop == "pic_slide") {
            item.pic = item.pic_slide
        }

        // cover width follows the component's cells, height its ratio
        val cover = itemView.findViewById<RadioFrameLayout>(R.id.cardCover)
        val coverParams = cover.layoutParams
        // Example: on a 1080 px screen with cells 0, the width is 1080/3 = 360 px; with ratio 0
        // the height is 360/1.7777778 = 202 px after truncation.
        coverParams.width = PlayerUtils.getScreenWidth(mContext, false) / if (styles.cells == 0) 3 else styles.cells
        coverParams.height = (coverParams.width / if (styles.ratio == 0f) 1.7777778f else styles.ratio).toInt()
        cover.layoutParams = coverParams

        if (!item.pic.contains("mac://") && !item.pic.contains("http://") && !item.pic.contains("https://")) {
            val weburl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            if (item.pic.startsWith("/")) {
                GlideUtils.loadImage(mContext, "$weburl${item.pic}", itemView.findViewById<ImageView>(R.id.ivVideoCover))
            } else {
                GlideUtils.loadImage(mContext, "$weburl/${item.pic}", itemView.findViewById<ImageView>(R.id.ivVideoCover))
            }
        } else {
            Glide.with(mContext).load(
                if (item.pic.startsWith("mac://"))
                    item.pic.replace("mac://", "http://")
                else
                    item.pic
            ).centerCrop().into(itemView.findViewById<ImageView>(R.id.ivVideoCover))
        }

        // Uses name and sub_title, which are different fields from the title and subtitle that the
        // ranking rows use.
        itemView.findViewById<TextView>(R.id.tvVideoName).text = item.name
        itemView.findViewById<TextView>(R.id.tvVideoNamev1).text = item.sub_title
    }
}
