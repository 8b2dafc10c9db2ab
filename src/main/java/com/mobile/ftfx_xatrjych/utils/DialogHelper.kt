/*
 * Shows an alert that back presses and outside taps cannot dismiss; its positive button opens the
 * system app-details settings page for this package, and the negative button only closes the
 * dialog.
 */
package com.mobile.ftfx_xatrjych.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * @desc 对话框工具类
 */
object DialogHelper {

    /**
     * 权限被永久拒绝时，提示去应用设置页打开
     */
    fun showOpenAppSettingDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                // Puts the settings screen in its own task rather than in this activity's.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .show()
    }
}
