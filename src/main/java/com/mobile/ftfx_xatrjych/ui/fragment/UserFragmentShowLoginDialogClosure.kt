/*
 * Runs when the login prompt dialog builds its view, and gives each button a callback that keeps
 * the same dialog instance. Login leads to LoginRedirect, and skip only dismisses the dialog.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.widget.TextView
import com.mobile.base.ext.onClick
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.jglh_izvvlist.R

/**
 * Binds the login prompt dialog's buttons.
 */
class UserFragmentShowLoginDialogClosure(internal val fragment: UserFragment) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val tvToLogin = holder.getView<TextView>(R.id.tvToLogin)
        val tvSkip = holder.getView<TextView>(com.wy.ftfx_xatrjych.R.id.tvSkip)
        // Passing this lets LoginRedirect reach the fragment it needs to start the login screen.
        tvToLogin.onClick(LoginRedirect(this, dialog))
        tvSkip.onClick(DismissDialog(dialog))
    }
}
