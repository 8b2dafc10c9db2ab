/*
 * Fills a two-row line-picker dialog and reacts to taps by writing the choice back into the
 * VideoDisplayActivity. The rows are built fresh on each convertView, with their starting
 * selection derived from activity.isVipLine. A tap either diverts a non-VIP user to
 * VipCenterActivity or updates the selection, the activity flag and the header label in that
 * order. Any exception in the tap handler is caught and dropped, so a failed tap leaves the dialog
 * open with no change.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.base.ext.onClick
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.enity.VideoLineEntity
import com.mobile.ftfx_xatrjych.ui.adapter.LineAdapter
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import org.jetbrains.anko.startActivity

class VideoDisplayActivityShowChooseLineDialogClosure(val activity: VideoDisplayActivity) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val btnChoose = holder.getView<TextView>(R.id.btnChoose)
        val recyclerView = holder.getView<RecyclerView>(com.wy.jglh_izvvlist.R.id.recyclerView)
        val selectAdapter = LineAdapter(R.layout.item_select_layout)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = selectAdapter
        val dataList = mutableListOf<VideoLineEntity>()
        // The first arguments of the two entries are complements, so only one row carries true
        // there, and which one follows activity.isVipLine.
        val lineNormal = VideoLineEntity(!activity.isVipLine, "一般线路", false)
        val lineVip = VideoLineEntity(activity.isVipLine, "会员专线", true)

        dataList.add(lineNormal)
        dataList.add(lineVip)
        selectAdapter.setNewData(dataList)

        selectAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            try {
                val item = selectAdapter.data[position] as VideoLineEntity
                // Non-VIP users picking the VIP line are sent to the VIP center
                if (!AppConstant.isVip() && item.isVipLine) {
                    dialog.dismiss()
                    activity.startActivity<VipCenterActivity>("KEY_ENTER_TYPE" to "videoPause")
                    return@OnItemClickListener
                }
                // Clearing every row before marking the tapped one keeps exactly one row selected.
                for (data in selectAdapter.data) {
                    data.isSelect = false
                }
                item.isSelect = true
                activity.isVipLine = item.isVipLine
                // The header label is computed from the flag just written, so it always matches
                // the stored choice.
                activity.recyclerViewHeader.findViewById<TextView>(R.id.tvLineName).text = if (!activity.isVipLine) "一般线路" else "会员专线"
                // A full refresh is used because both the old and new rows change state.
                selectAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
        btnChoose.onClick {
        }
    }

}
