/*
 * Binds a VideoBean to a compact ranking row showing a rank number, the title and the score
 * through MyLinearLayout. The rank shown is the adapter position plus three, so these rows
 * continue a ranking that starts above them.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.ui.MyLinearLayout
import com.wy.ftfx_xatrjych.R

class VideoTopinRankingTitleListAdapter( layoutResId: Int) :
        BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    lateinit var presenter: VideoPresenter
    var selectPosition =0
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val itemView = helper.itemView
        var number = itemView.findViewById<TextView>(R.id.tv_number)
        // layoutPosition 0 shows "3", and position 4 shows "7".
        number.text = (helper!!.layoutPosition + 3).toString()

        var title = itemView.findViewById<TextView>(R.id.tv_title02)
        title.text = item.title

        var numberView = itemView.findViewById<MyLinearLayout>(R.id.rang_02)
        numberView.setNumberRating(item.score)

    }
}
