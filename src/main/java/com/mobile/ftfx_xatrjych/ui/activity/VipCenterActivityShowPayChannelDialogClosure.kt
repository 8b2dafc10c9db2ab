/*
 * Fills the pay-channel dialog: it binds the activity's channel list to a recycler, preselects the
 * first channel, and places an order from the choose button. The activity's fields carry the
 * state. Channel clicks go to a listener that receives this closure and the adapter and can change
 * mCurrentChannel. The button reads mCurrentCombo and mCurrentChannel.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.ext.onClick
import com.mobile.ftfx_xatrjych.ui.adapter.PayChannelAdapter
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

class VipCenterActivityShowPayChannelDialogClosure(val activity: VipCenterActivity) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val btnChoose = holder.getView<TextView>(R.id.btnChoose)
        val recyclerView = holder.getView<RecyclerView>(com.wy.jglh_izvvlist.R.id.recyclerView)
        val adapter = PayChannelAdapter(R.layout.item_select_layout)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Marking the first channel and storing its id lets a tap on choose work with no click on
        // a channel; with an empty list, mCurrentChannel keeps whatever value it already had.
        if (activity.channels.isNotEmpty()) {
            activity.channels[0].isSelect =  true
            activity.mCurrentChannel = activity.channels[0].id.toString()
        }
        adapter.setNewData(activity.channels)

        //支付渠道点击
        adapter.setOnItemClickListener(VipCenterActivityShowPayChannelDialogConvertViewChannelClickClosure(this, adapter))

        //选择支付
        btnChoose.onClick {
            // An order is sent only when a combo is set and a channel id is present; otherwise the
            // button just closes the dialog.
            if (activity.mCurrentCombo != null &&
                    activity.mCurrentChannel.isNotEmpty()) {
                // LinkedHashMap keeps insertion order, so the JSON always lists channel before
                // levelid.
                val params = LinkedHashMap<String, Any>()
                params["channel"] = activity.mCurrentChannel
                params["levelid"] = activity.mCurrentCombo!!.id
                val requestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                        Gson().toJson(params))
                activity.mPresenter.payOrder1(requestBody)
            }
            // This runs whether or not an order was sent.
            dialog.dismiss()
        }
    }
}
