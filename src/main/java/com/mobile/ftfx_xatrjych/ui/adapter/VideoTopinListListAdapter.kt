package com.mobile.ftfx_xatrjych.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.MyLinearLayout
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

class VideoTopinListListAdapter(layoutResId: Int) :
        BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    var selectPosition =0
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        var itemView = helper.itemView
        if (item.pic.contains("mac://")|| item.pic.contains("http://")||item.pic.contains("https://")){
            val picUrl= if(item.pic.startsWith("mac://")) item.pic.replace("mac://","http://")
            else item.pic
            Glide.with(mContext).load("$picUrl").centerCrop().into(itemView.findViewById<ImageView>(R.id.iv_01))
        }else{
            // 相对路径拼接站点地址
            val url = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            // A slash is added only when the path lacks one: site S with pic "x.jpg" gives
            // "S/x.jpg", while "/x.jpg" gives "S/x.jpg" as well.
            val trueUrl = if (item.pic.startsWith("/"))url + item.pic else url + "/"  + item.pic
            Glide.with(mContext).load("$trueUrl").centerCrop().into(itemView.findViewById<ImageView>(R.id.iv_01))
        }
        var tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = item.title
        var contentText=""
        // Every present part except type_name is followed by "/". Area A, an empty lang list, year
        // Y and no type_name therefore give "A/Y/", with a trailing slash.
        if (item.area !=null && item.area.size>0){
            // Only the first area and the first language entry are shown.
            val area = item.area[0]
            contentText +=  area + "/"
        }
        if (item.lang !=null && item.lang.size>0){
            val lang = item.lang[0]
            contentText +=  lang + "/"
        }
        if (!TextUtils.isEmpty(item.year)){
            contentText +=  item.year + "/"
        }
        if (!TextUtils.isEmpty(item.type_name)){
            contentText +=  item.type_name
        }
        var contentView = itemView.findViewById<TextView>(R.id.tv_01)
        contentView.text = contentText
        var contentView2 = itemView.findViewById<TextView>(R.id.tv_02)
        contentView2.text = item.blurb
        var numberView = itemView.findViewById<MyLinearLayout>(R.id.rang03)
        numberView.setNumberRating(item.score)

    }
}
