/*
 * Shows at most one modal progress dialog app-wide, kept in dialog. Every show first closes the
 * current one, then builds a padded vertical layout with a spinner and optional text;
 * closePragressDialog dismisses and clears it.
 */
package com.mobile.base.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

//加载中对话框
object WaitingDialog {

    private var dialog: Dialog? = null

    fun openPragressDialog(context: Context?) {
        openPragressDialog(context, "加载中...")
    }

    fun openPragressDialog(context: Context?, text: String) {
        show(context, text, true)
    }

    //不可取消、无文字
    fun openPragressDialogv1(context: Context?) {
        show(context, null, false)
    }

    fun closePragressDialog() {
        // dismiss can throw if the window has already gone; the error is dropped so dialog is
        // cleared regardless.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
        dialog = null
    }

    private fun show(context: Context?, text: String?, cancelable: Boolean) {
        closePragressDialog()
        // Covers a null or non-Activity context, such as the application, and a finishing
        // activity; nothing new is shown, though the previous dialog was still closed.
        if (context !is Activity || context.isFinishing) {
            return
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // Converts 20 dp to pixels: density 3.0 gives 60 px on each side.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        if (text != null) {
            val textView = TextView(context)
            textView.text = text
            layout.addView(textView)
        }
        val newDialog = Dialog(context)
        newDialog.setContentView(layout)
        newDialog.setCancelable(cancelable)
        newDialog.setCanceledOnTouchOutside(false)
        newDialog.show()
        dialog = newDialog
    }
}
