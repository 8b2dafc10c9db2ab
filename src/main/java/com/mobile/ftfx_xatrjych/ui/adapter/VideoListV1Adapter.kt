package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.ui.SaleTextView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

class VideoListV1Adapter(layoutResId: Int, style: DefaultStyle) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {



    var hashLoadsMap: HashMap<String, channelBean> = HashMap()
    var hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()


   private var styles: DefaultStyle  = style

    override fun convert(helper: BaseViewHolder, item: VideoBean) {

        with(helper.itemView) {
            findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvVideoName).text =
                if (item.title.isEmpty()) item.subtitle else item.title
            findViewById<SaleTextView>(R.id.saleText).text =(helper.layoutPosition+1).toString()
            findViewById<TextView>(R.id.tvVideoNamev1).text =
                if (item.subtitle.isEmpty()) "" else item.subtitle

            if(styles.badge.size>0){
              val  bind_prop   = styles.badge[0].bind_prop
                val  format_text = styles.badge[0].format_text
                 var prefix  = if (format_text.isNullOrEmpty()) "" else format_text
                if (!format_text.isNullOrEmpty()){
                    if (format_text=="\$"){
                        prefix ="\$\$"
                    }else
                    {
                        prefix  = format_text
                    }
                }

               val   offset  = styles.badge[0].offset

                val jsonString: String = GsonUtils.toJson(item)
               val map  = Utils.getMap(jsonString)
                var  value: Any? = null


              value =  map?.get(bind_prop)

                findViewById<TextView>(R.id.tvPlayCount).text =  prefix.replace("\$\$",value.toString()).replace("null","").replace("\"","").replace("[]","")

                findViewById<TextView>(R.id.tvPlayCount).run {
                    if (text!="") visibility = View.VISIBLE else visibility = View.GONE
                }
                findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
            }else{
                findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
            }

            if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {

                Glide.with(mContext)
                    .load(
                        if (item.pic.startsWith("mac://")) item.pic.replace(
                            "mac://", "https://"
                        ) else item.pic
                    ).centerCrop()
                    .into(findViewById<ImageView>(R.id.ivVideoCover))
            }else{
                val  websiteurl =JsonReaderUtils.getInstance().stringForKey("websiteurl");
                if (item.pic.startsWith("/")){
                    GlideUtils.loadImage(mContext,websiteurl+item.pic,findViewById<ImageView>(R.id.ivVideoCover),R.mipmap.test)
                }else
                {
                    GlideUtils.loadImage(mContext,websiteurl+"/"+item.pic,findViewById<ImageView>(R.id.ivVideoCover),R.mipmap.test)
                }
            }

        }
    }

}
