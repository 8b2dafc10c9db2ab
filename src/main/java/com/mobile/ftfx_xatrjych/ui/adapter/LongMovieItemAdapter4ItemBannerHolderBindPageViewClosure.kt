package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.donkingliang.banner.CustomBanner
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

class LongMovieItemAdapter4ItemBannerHolderBindPageViewClosure internal constructor() : CustomBanner.ViewCreator<Item> {
    override fun createView(context: android.content.Context, position: Int): android.view.View {
        return android.view.View.inflate(context, com.wy.ftfx_xatrjych.R.layout.item_banner_select, null)
    }

    override fun updateUI(
        context: android.content.Context?,
        view: android.view.View?,
        position: Int,
        item: Item?
    ) {
        val mAppWidgetView = view!!.findViewById<android.widget.ImageView>(com.wy.ftfx_xatrjych.R.id.iv_view)
        val tv_title = view!!.findViewById<android.widget.TextView>(com.wy.jglh_izvvlist.R.id.tv_title)
        // Video items show the picture of their cms image
        if (item!!.photoType == "VIDEO") {
            // run executes only when picUrl is non-null, so a video without one keeps its own
            // photo.
            item!!.cmsImg?.picUrl?.run {
                item!!.photo = item!!.cmsImg?.picUrl!!
            }
        }
        if (item!!.photo!!.contains("mac://") || item!!.photo!!.contains("http://") || item!!.photo!!.contains(
                "https://"
            )
        ) {
            Glide.with(BaseApplication.getContext()!!)
                .load(if (item!!.photo!!.startsWith("mac://")) item!!.photo!!.replace(
                    "mac://",
                    "http://"
                ) else item!!.photo)
                .centerCrop()
                .into(mAppWidgetView!!)
        } else {
            GlideUtils.loadImage(
                context!!, (if (item!!.photo!!.startsWith("/")) JsonReaderUtils.getInstance()
                    .stringForKey("websiteurl") + item!!.photo else JsonReaderUtils.getInstance()
                    .stringForKey("websiteurl") + "/" + item!!.photo),
                mAppWidgetView,
                R.drawable.no_banner
            )
        }
        // The title is hidden for every non-video item and for videos whose useTitle is not true,
        // so a reused view never keeps an old title.
        if (item!!.photoType == "VIDEO") {
            if (item!!.cmsImg?.useTitle == true) {
                tv_title.visibility = View.VISIBLE
                tv_title.text = item!!.cmsImg?.title
            } else {
                tv_title.visibility = View.GONE
            }
        } else {
            tv_title.visibility = View.GONE
        }
        // The listener captures this item, and each updateUI sets a new one, so a reused view
        // opens its current item.
        mAppWidgetView.setOnClickListener {
            if (item!!.photoType == "VIDEO") {
                // This writes into the shared item, so later reads of action also see TO_IN_VIDEO.
                item!!.action = "TO_IN_VIDEO"
                context?.let {
                    jump(
                        it,
                        item!!.action.toString(),
                        item!!.url.toString(),
                        item!!.cmsImg!!.id
                    )
                }
            } else {
                context?.let {
                    jump(
                        it,
                        item!!.action.toString(),
                        item!!.url.toString(),
                        ""
                    )
                }
            }
        }
    }
}
