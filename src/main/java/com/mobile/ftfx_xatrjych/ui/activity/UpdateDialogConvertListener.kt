package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import com.daimajia.numberprogressbar.NumberProgressBar
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

/**
 * Binds the update dialog's layout to one AppVersionBean and hands the update button and progress
 * bar to the given activity.
 */
class UpdateDialogConvertListener(private val activity:UserSettingActivity,private val result: AppVersionBean) :
    ViewConvertListener() {

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // The update button and progress bar go into activity fields rather than locals, so the
        // activity can reach them after this method returns; each call replaces the earlier views.
        activity.tvUpdate = holder.getView<TextView>(R.id.tvUpdate)
        val tvVersionName = holder.getView<TextView>(R.id.tvVersionName)
        val tvUpdateContent = holder.getView<TextView>(R.id.tvUpdateContent)
        val btnClose = holder.getView<TextView>(R.id.btnClose)
        activity.numberProgressBar = holder.getView<NumberProgressBar>(R.id.number_progress_bar)
        tvVersionName.text = result.version_name.toString()
        tvUpdateContent.text = result.content.toString()
        // A mandatory update cannot be dismissed
        btnClose.setVisible(!result.must_update)
        // The click passes the same bean back to the activity's updateClickAction; the safe call
        // skips the listener if the field is null.
        activity.tvUpdate?.onClick { activity.updateClickAction(result) }
        // Closing only dismisses the dialog; no update action runs.
        btnClose.onClick { dialog.dismiss() }
    }

}
