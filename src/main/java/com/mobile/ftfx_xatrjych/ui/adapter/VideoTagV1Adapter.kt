/*
 * Binds actorInfos entries to rows that show the actor's name in tvTag and a picture in the round
 * ivUserCover view. The name padding follows the same empty-or-not rule as the plain tag rows. The
 * picture source is taken from item.pic. Absolute addresses go straight to Glide with a centre
 * crop. Relative paths are joined onto the websiteurl value read from JsonReaderUtils and loaded
 * through GlideUtils.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.XCRoundImageView
import com.wy.ftfx_xatrjych.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class VideoTagV1Adapter(layoutResId: Int) : BaseQuickAdapter<actorInfos, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: actorInfos) {
        with(helper.itemView){
            findViewById<TextView>(R.id.tvTag).text = item.name

            if (!TextUtils.isEmpty(item.name)) {
                findViewById<TextView>(R.id.tvTag).setPadding(
                    UIUtil.dip2px(mContext, 5.0), UIUtil.dip2px(mContext, 5.0),
                    UIUtil.dip2px(mContext, 5.0), UIUtil.dip2px(mContext, 5.0)
                )
            } else {
                findViewById<TextView>(R.id.tvTag).setPadding(0, 0, 0, 0)
            }

            if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {

                Glide.with(mContext)
                    .load(
                        if (item.pic.startsWith("mac://")) item.pic.replace(
                            "mac://", "https://"
                        ) else item.pic
                    ).centerCrop()
                    .into(findViewById<XCRoundImageView>(R.id.ivUserCover))
            }else{
                val  websiteurl =JsonReaderUtils.getInstance().stringForKey("websiteurl");
                // This keeps a single slash between base and path when websiteurl has no trailing
                // slash. "/img/a.jpg" is appended as it is, while "img/a.jpg" becomes websiteurl +
                // "/img/a.jpg".
                if (item.pic.startsWith("/")){
                    GlideUtils.loadImage(mContext,websiteurl+item.pic,findViewById<XCRoundImageView>(R.id.ivUserCover),R.mipmap.test)
                }else
                {
                    GlideUtils.loadImage(mContext,websiteurl+"/"+item.pic,findViewById<XCRoundImageView>(R.id.ivUserCover),R.mipmap.test)
                }
            }
        }
    }
}
