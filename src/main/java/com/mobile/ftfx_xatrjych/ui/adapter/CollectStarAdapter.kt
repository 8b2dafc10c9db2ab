/*
 * A BaseQuickAdapter over StarListBean.Row items. Its convert binds no fields, so each row shows
 * its layout as inflated.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.StarListBean

class CollectStarAdapter(layoutResId: Int) : BaseQuickAdapter<StarListBean.Row,BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: StarListBean.Row?) {
    }
}
