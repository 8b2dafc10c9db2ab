package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

class LongMovieItemAdapter4ItemBannerAdHolderBindImageLoadClosure internal constructor(private val holder: LongMovieItemAdapter4.ItemBannerAdHolder) :
    BGABanner.Adapter<ImageView, ComponentX>{
    override fun fillBannerItem(
        banner: BGABanner,
        itemView: ImageView,
        model: ComponentX?,
        position: Int
    ) {
        holder.adapter.context?.let {
            // Full urls (and mac:// ones) go straight to Glide, anything else is relative to the website url
            if (model!!.photo!!.contains("mac://") || model!!.photo!!.contains("http://") || model!!.photo!!.contains(
                    "https://"
                )
            ) {
                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than the banner view's.
                Glide.with(BaseApplication.getContext()!!)
                    .load(if (model!!.photo!!.startsWith("mac://")) model!!.photo!!.replace(
                        "mac://",
                        "http://"
                    ) else model!!.photo)
                    .centerCrop()
                    .into(itemView)
            } else {
                // A slash is added only when the photo lacks one. Example: img/a.jpg and
                // /img/a.jpg both become websiteurl followed by /img/a.jpg.
                GlideUtils.loadImage(
                    it, (if (model!!.photo!!.startsWith("/")) JsonReaderUtils.getInstance()
                        .stringForKey("websiteurl") + model!!.photo else JsonReaderUtils.getInstance()
                        .stringForKey("websiteurl") + "/" + model!!.photo),
                    itemView,
                    R.drawable.no_banner
                )
            }
        }
    }
}
