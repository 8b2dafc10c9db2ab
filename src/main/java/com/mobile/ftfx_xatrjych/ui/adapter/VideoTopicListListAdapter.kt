/*
 * Binds VideoBeanMoudle entries to rows showing a cover image, a title, a count and a subtitle.
 * The DefaultStyle given at construction picks which image field of the bean is shown. The cover
 * is then loaded the same way as actor pictures: absolute addresses through Glide, relative ones
 * joined onto the websiteurl setting and loaded through GlideUtils.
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

class VideoTopicListListAdapter(layoutResId: Int, style: DefaultStyle) :
    BaseQuickAdapter<VideoBeanMoudle, BaseViewHolder>(layoutResId) {

    private var styles: DefaultStyle  = style;

    override fun convert(helper: BaseViewHolder, item: VideoBeanMoudle) {
        with(helper.itemView){
            // The chosen field is written back into item.pic, so the bean itself is changed. A
            // pic_prop other than these three values leaves pic as it was.
            if(styles.pic_prop=="pic"){
                item.pic=item.pic
            }
            if(styles.pic_prop=="pic_thumb"){
                item.pic=item.pic_thumb
            }
            if(styles.pic_prop=="pic_slide"){
                item.pic=item.pic_slide
            }
            if (item.pic.contains("mac://") ||item.pic.contains("http://") ||item.pic.contains("https://")) {
                Glide.with(mContext)
                    .load(
                        if (item.pic.startsWith("mac://")) item.pic.replace(
                            "mac://", "https://"
                        ) else item.pic
                    ) .centerCrop()
                    .into(findViewById<ImageView>(R.id.iv_01))
            }
            else{
                val  websiteurl =JsonReaderUtils.getInstance().stringForKey("websiteurl");
                if (item.pic.startsWith("/")){
                    GlideUtils.loadImage(mContext,websiteurl+item.pic,findViewById<ImageView>(R.id.iv_01))
                }else
                {
                    GlideUtils.loadImage(mContext,websiteurl+"/"+item.pic,findViewById<ImageView>(R.id.iv_01))
                }

            }
            findViewById<TextView>(R.id.tv_title).text=if (item.name.isEmpty()) "" else item.name
            // With three related entries tvPlayCount reads 共3部. The else branch clears tv_contans,
            // but that view is set again from sub_title further down, so the clear does not last.
            if (item.rel_vod!=null){
                findViewById<TextView>(R.id.tvPlayCount).text="共"+item.rel_vod!!.size+"部"
            }else{
                findViewById<TextView>(R.id.tv_contans).text=""
            }

            // This replaces the title set above, so the title view always ends with item.name as
            // its text.
            findViewById<TextView>(R.id.tv_title).setText(item.name.toString())
            findViewById<TextView>(R.id.tv_contans).setText(item.sub_title.toString())

        }
    }

}
