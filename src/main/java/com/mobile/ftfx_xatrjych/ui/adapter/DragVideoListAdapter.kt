package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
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

/**
 * 拖拽视频列表
 */
class DragVideoListAdapter(layoutResId: Int, style: DefaultStyle) : BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    /**
     * 是否正在拖动
     */
    private var isScrolling = false
    private lateinit var styles: DefaultStyle

    init {
        styles = style
    }

    fun setScrolling(isScrolling: Boolean) {
        this.isScrolling = isScrolling
    }

    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        helper.itemView.run {
            println("当前itemView:${this}" + ",当前位置${helper.adapterPosition}")
            findViewById<TextView>(R.id.tvVideoName).text = item.title
            val layoutParms = findViewById<TextView>(R.id.tvPlayCount).layoutParams as RelativeLayout.LayoutParams
            when (styles.cells) {
                0 -> {
                    val layoutParams = findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
                    layoutParams.width = PlayerUtils.getScreenWidth(mContext, false) / 1
                    layoutParams.height = (layoutParams.width / (if(styles.ratio == 0.0f) 2.0f else styles.ratio)).toInt()
                    findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = layoutParams
                }
                else -> {
                    val layoutParams = findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
                    layoutParams.width = PlayerUtils.getScreenWidth(mContext, false) / styles.cells
                    layoutParams.height = (layoutParams.width / (if(styles.ratio == 0.0f) 2.0f else styles.ratio)).toInt()
                    findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = layoutParams
                }
            }
            if(styles.badge.size > 0){
                val bind_prop = styles.badge[0].bind_prop
                val format_text = styles.badge[0].format_text
                val bind_prop_: String
                val offset = styles.badge[0].offset
                bind_prop_ = if (!TextUtils.isEmpty(format_text) && format_text=="\$") "\$\$" else if (TextUtils.isEmpty(format_text)) "" else format_text
                when(offset){
                    "lt" -> {
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    "lb" -> {
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    "rt" -> {
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    "rb" -> {
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    "mt" -> {
                        layoutParms.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    "mb" -> {
                        layoutParms.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        layoutParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    "mm" -> {
                        layoutParms.addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
                var map = GsonUtils.toJson(item)
                var mapBean = Utils.getMap(map)
                findViewById<TextView>(R.id.tvPlayCount).text = bind_prop_.replace("\$\$","${mapBean?.get(bind_prop)}")
                findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvPlayCount).layoutParams = layoutParms
            if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {
                Glide
                    .with(mContext)
                    .load(
                            if (item.pic.startsWith("mac://")) {
                                item.pic.replace("mac://", "http://")
                            } else {
                                item.pic
                            }
                    )
                    .centerCrop()
                    .into(findViewById(R.id.ivVideoCover) as ImageView)
            } else {
                // relative path: prefix with the configured site address
                val url=JsonReaderUtils.getInstance().stringForKey("websiteurl")
                val urltemp=if (item.pic.startsWith("/")) {
                    "${url}${item.pic}"
                }else{
                    "${url}/${item.pic}"
                }
                Glide
                    .with(mContext)
                    .load(
                            urltemp
                    )
                    .centerCrop()
                    .into(findViewById(R.id.ivVideoCover) as ImageView)
            }
        }

    }
}
