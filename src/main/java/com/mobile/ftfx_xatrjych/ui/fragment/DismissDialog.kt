/*
 * Click callback that closes the dialog it was built with; the login prompt uses it for its skip
 * button.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.shehuan.nicedialog.BaseNiceDialog

internal class DismissDialog(private val dialog: BaseNiceDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }
}
