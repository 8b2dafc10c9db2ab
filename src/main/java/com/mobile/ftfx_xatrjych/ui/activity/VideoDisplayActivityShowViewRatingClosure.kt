/*
 * Dismisses the popup window stored in a shared atomic reference whenever the clicked view is
 * tapped.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.PopupWindow
import java.util.concurrent.atomic.AtomicReference

/**
 * 关闭
 */
internal class VideoDisplayActivityShowViewRatingClosure(private val popupWindow: AtomicReference<PopupWindow?>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // The reference must already hold a popup; otherwise the non-null assertion throws.
        popupWindow.get()!!.dismiss()
    }
}
