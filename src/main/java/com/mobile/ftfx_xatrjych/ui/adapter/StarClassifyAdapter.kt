/*
 * Groups stars under an index label. Each StarGroupBean shows its fc text above a nested
 * StarAdapter filled with its stars. flLoadMore clicks go to this adapter's own child-click
 * listener, and portrait taps in the nested list open StarDetailActivity with that star's name and
 * id.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.StarGroupBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.wy.ftfx_xatrjych.R

import org.jetbrains.anko.startActivity

class StarClassifyAdapter(layoutResId: Int) : BaseQuickAdapter<StarGroupBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: StarGroupBean) {
        helper.itemView.run {
            helper.addOnClickListener(R.id.flLoadMore)
            findViewById<TextView>(R.id.tvIndex).text = item.fc
            // A new StarAdapter is created per bind, so each group's nested list holds only its
            // own stars and listener.
            val adatper = StarAdapter(R.layout.item_find_star_layout)
            findViewById<RecyclerView>(R.id.rvStars).adapter = adatper
            adatper.setNewData(item.stars)
            // Child clicks on cbLikeStar also reach this listener, but only the portrait id is
            // matched; the like toggle is handled by StarAdapter's own event posting.
            adatper.setOnItemChildClickListener { adapter, view, position ->
                var rowData = adatper.data[position] as StarListBean.Row
                when(view.id){
                    // This id comes from the same R class that StarAdapter uses when it registers
                    // ivStarCover.
                    com.wy.jglh_izvvlist.R.id.ivStarCover -> {
                        mContext.startActivity<StarDetailActivity>("STAR_NAME" to rowData.name, "STAR_ID" to rowData.id)
                    }
                }
            }
        }
    }
}
