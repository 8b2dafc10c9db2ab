/*
 * Fills the update dialog from the fetched version record and wires its two buttons. The update
 * button and progress bar are stored on the activity so its other code can reach them. The update
 * button either opens an external page or starts an in-app APK download, and the close button
 * shows ads.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import java.io.File

class SplashActivityShowUpdateDialogClosure internal constructor(
    private val activity: SplashActivity,
    private val result: AppVersionBean
) :
    ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        activity.tvUpdate = holder.getView(R.id.tvUpdate)
        val tvVersionName = holder.getView<TextView>(R.id.tvVersionName)
        val tvUpdateContent = holder.getView<TextView>(R.id.tvUpdateContent)
        val btnClose = holder.getView<TextView>(R.id.btnClose)
        activity.numberProgressBar = holder.getView(R.id.number_progress_bar)
        tvVersionName.text = result.version_name.toString()
        tvUpdateContent.text = result.content.toString()
        activity.must_update = result.must_update
        btnClose.setVisible(!result.must_update)
        activity.tvUpdate?.let {
            it.onClick {
                // When there is no file path there is nothing to download, so the version's url is
                // opened outside the app instead.
                if (result.filepath.isNullOrEmpty()) {
                    Utils.goOuterWebClient(activity, result.url)
                } else {
                    activity.numberProgressBar?.progress = 0
                    // apkPath is set on the activity before the download starts, so the activity's
                    // other code can find the file.
                    activity.apkPath = File(activity.getExternalFilesDir("apk"), "cloudmovie.apk").path
                    activity.mPresenter.downloadApk2(result.filepath!!, activity.apkPath)
                    // Hiding the button and showing the progress bar means the download cannot be
                    // started twice by another tap.
                    activity.tvUpdate?.setVisible(false)
                    activity.numberProgressBar?.setVisible(true)
                }
            }
        }
        btnClose.onClick {
            activity.canJump = false
            activity.showAds()
            dialog.dismiss()
        }

    }
}
