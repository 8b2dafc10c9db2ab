/*
 * Binds each string to the row's tvTag text view. A non-empty tag gets 5 dp of padding on every
 * side, and an empty one gets none.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wy.ftfx_xatrjych.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class VideoTagAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        with(helper.itemView){
            findViewById<TextView>(R.id.tvTag).text = item

            // TextUtils.isEmpty is true for both null and an empty string, so a missing tag gets
            // zero padding instead of showing as a padded blank box.
            if (!TextUtils.isEmpty(item)) {
                findViewById<TextView>(R.id.tvTag).setPadding(
                    UIUtil.dip2px(mContext, 5.0), UIUtil.dip2px(mContext, 5.0),
                    UIUtil.dip2px(mContext, 5.0), UIUtil.dip2px(mContext, 5.0)
                )
            } else {
                findViewById<TextView>(R.id.tvTag).setPadding(0, 0, 0, 0)
            }
        }
    }
}
