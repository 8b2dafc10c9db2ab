package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.util.PlayerUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

class HomeColumnItemAdapter2(layoutResId: Int, type: String, style: DefaultStyle) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {

    var type = ""
    private lateinit var styles: DefaultStyle

    init {
        this.type = type
        this.styles = style

    }

    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        var dis = helper.itemView.findViewById<TextView>(R.id.tvVideoName)
        dis.setText(if (item.title.isEmpty()) item.subtitle else item.title)
        var tvVideoNamev1 = helper.itemView.findViewById<TextView>(R.id.tvVideoNamev1)
        tvVideoNamev1.setText(if (item.subtitle.isEmpty()) "" else item.subtitle)
        var tvXX = helper.itemView.findViewById<TextView>(R.id.tvPlayCount)
        var layoutParams2 = tvXX.getLayoutParams() as RelativeLayout.LayoutParams
        var cardversion2 = helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover)
        var layoutParams: ViewGroup.LayoutParams = cardversion2.getLayoutParams()
        layoutParams.width = PlayerUtils.getScreenWidth(mContext, false) / if (styles.cells==0) 1 else styles.cells
        layoutParams.height = (layoutParams.width / if (styles.ratio==0f) 2f else styles.ratio).toInt()
        cardversion2.setLayoutParams(layoutParams)

        Log.e("pic", item.pic)

        if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {
            Glide.with(mContext).load(if (item.pic.startsWith("mac://")) item.pic.replace("mac://","http://") else item.pic).centerCrop()
                .into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
        } else {
            var websiteurl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            Glide.with(mContext).load(if (item.pic.startsWith("/"))websiteurl+item.pic else websiteurl+"/"+item.pic)
                .centerCrop().into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
        }




        if (styles.badge.size > 0) {
            var bind_prop: String? = styles.badge.get(0).bind_prop
            var format_text = styles.badge.get(0).format_text
            if (!TextUtils.isEmpty(format_text) && format_text.equals("\$")) {
                format_text = "\$\$"
            }
            var position = styles.badge.get(0).offset
            when (position) {
                "lt"//左上
                -> {
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                "rt"//右上
                -> {
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                "rb"//右下
                -> {
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                "mb"//中下
                -> {
                    layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                "lb"//左下
                -> {
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                "mt"//中上
                -> {
                    layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                "mm"//正中间
                -> {
                    layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }

            var str = GsonUtils.toJson(item)
            var map: Map<String, Any?>? = Utils.getMap(str)
            var `object` = map?.get(bind_prop)
            tvXX.text = (if (TextUtils.isEmpty(format_text)) "" else format_text!!).replace("\$\$", "" + `object`)
            tvXX.setTextColor(Color.WHITE)
            tvXX.visibility = View.VISIBLE
        } else {
            tvXX.visibility = View.GONE
        }

        tvXX.setLayoutParams(layoutParams2)
    }


}
