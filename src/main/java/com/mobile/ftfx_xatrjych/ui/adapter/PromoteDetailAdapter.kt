/*
 * Binds each RecomendListBean.Row onto one row view. It fills in the details text, a
 * registration-time label, the pname field and a cover image loaded through
 * GlideUtils.loadCircleImage, with R.mipmap.test2 as the placeholder.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import com.mobile.ftfx_xatrjych.view.XCRoundImageView
import com.wy.ftfx_xatrjych.R

class PromoteDetailAdapter(layoutResId: Int) :
    BaseQuickAdapter<RecomendListBean.Row, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: RecomendListBean.Row) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvInventDetail).text = item.details
            // createDate is put after the fixed caption exactly as it arrives; no date parsing or
            // formatting happens here.
            findViewById<TextView>(R.id.tvInventeTime).text = "注册时间：${item.createDate}"
            findViewById<TextView>(R.id.tvInventorName).text = item.pname
            GlideUtils.loadCircleImage(mContext,item.cover, findViewById<XCRoundImageView>(R.id.ivInventorCover),R.mipmap.test2)
        }
    }
}
