/*
 * Closes the login prompt and then opens LoginActivity from the activity that hosts the fragment,
 * which it reaches through the closure.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import com.shehuan.nicedialog.BaseNiceDialog
import org.jetbrains.anko.startActivity

/**
 * 跳转至登录界面
 *
 */
internal class LoginRedirect(private val outer: UserFragmentShowLoginDialogClosure, private val dialog: BaseNiceDialog): Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        // requireActivity throws if the fragment is no longer attached to an activity.
        outer.fragment.requireActivity().startActivity<LoginActivity>()
    }
}
