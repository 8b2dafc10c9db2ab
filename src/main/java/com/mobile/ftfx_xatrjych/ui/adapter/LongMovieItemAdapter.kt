/*
 * Binds video items to grid cells by setting the title, placing and filling an overlay badge,
 * sizing the cover card, and loading the cover image. Badge text comes from serializing the item
 * to JSON, turning it into a map, reading the badge's bind_prop key and putting that value in
 * place of the $$ placeholder in format_text. gridHang, mRatio and badge are read on every bind,
 * so they should be set before items show. Setting gridHang also redraws every row.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.util.PlayerUtils
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

class LongMovieItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    /**
     * Zero means unset: convert then divides by 1.7777778 for the height, yet still passes 0 to
     * the cover view's ratio.
     */
    var mRatio : Float = 0f
    private var mHeight : Int = 0
    private var mWdith : Int = 0
    /**
     * Also copied into mWdith. convert divides the screen width by this, so zero would throw an
     * ArithmeticException.
     */
    public var gridHang : Int = 1
        set(value) {
            field = value
            mWdith = value
            notifyDataSetChanged()
        }
     var  badge :List<Badge> = emptyList()

    fun setWdith(wdith: Int) {
        mWdith = wdith
    }

    fun getWdith(): Int {
        return mWdith
    }

    fun setHeight(height: Int) {
        mHeight = height
    }

    fun getHeight(): Int {
        return mHeight
    }


    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        helper.itemView.findViewById<TextView>(R.id.tvVideoName).setText(item.title)
        if (badge.size > 0) {
            // Every pass reads the first badge, so the overlay ends up the same however many
            // badges are listed.
            badge.forEach {

            var bind_prop: String? = badge.get(0).bind_prop
            var format_text: String? = badge.get(0).format_text
            // A bare "$" becomes the whole placeholder, so the text shows only the bound value.
            if (!TextUtils.isEmpty(format_text) && format_text.equals("\$")) {
                format_text = "\$\$"
            }
            var position = badge.get(0).offset
            var tvXX = helper.itemView.findViewById<TextView>(R.id.tvPlayCount)
            // The cast needs tvPlayCount's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            var layoutParams = tvXX.getLayoutParams() as RelativeLayout.LayoutParams
            // An offset matching no branch adds no rule, leaving the rules already on the layout
            // params.
            when (position) {
                "lt"//左上
                -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                }

                "rt"//右上
                -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                }

                "rb"//右下
                -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }

                "mb"//中下
                -> {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }

                "lb"//左下
                -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }

                "mt"//中上
                -> {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                }

                "mm"//正中间
                -> {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
            tvXX.setLayoutParams(layoutParams)


            var str = GsonUtils.toJson(item)
            var map: Map<String, Any?>? = Utils.getMap(str)
            // A missing key yields null, which the replace below shows as the text "null".
            // Example: format "$$ plays" with value 5 gives "5 plays".
            var `object` = map?.get(bind_prop)
                // A null or empty format_text leaves the overlay blank.
                tvXX.text = (if (TextUtils.isEmpty(format_text)) "" else format_text!!).replace("\$\$", "" + `object`)
                tvXX.setTextColor(Color.WHITE)
                tvXX.visibility = View.VISIBLE

            }

        } else {
            // With no badges the overlay is removed from layout.
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
        }
        var cardversion2 = helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover)
        var layoutParams: ViewGroup.LayoutParams = cardversion2.getLayoutParams()
        // Example: a 1080 px screen with gridHang 3 gives a width of 360 and, with mRatio 0, a
        // height of 360 / 1.7777778 = 202.
        layoutParams.width =  PlayerUtils.getScreenWidth(mContext, false) / gridHang
        layoutParams.height = (layoutParams.width / if (mRatio == 0f) 1.7777778f else mRatio).toInt()
        cardversion2.ratio=mRatio
        cardversion2.setLayoutParams(layoutParams)


        if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {
            GlideUtils.loadImage(mContext,
                if (item.pic.startsWith("mac://")) item.pic.replace("mac://","http://") else item.pic,
                helper.itemView.findViewById(R.id.ivVideoCover),
                R.mipmap.test
            )
        } else {
            // Relative paths are joined to the configured site URL, adding a slash only when the
            // path lacks one, so "img/a.jpg" becomes websiteurl + "/img/a.jpg".
            var websiteurl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            GlideUtils.loadImage(mContext,
                if (item.pic.startsWith("/"))websiteurl+item.pic else websiteurl+"/"+item.pic,
                helper.itemView.findViewById(R.id.ivVideoCover),
                R.mipmap.test
            )
        }
    }

}
