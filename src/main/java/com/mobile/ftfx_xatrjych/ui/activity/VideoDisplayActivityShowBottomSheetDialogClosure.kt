/*
 * No-argument callback that, when invoked, dismisses the BottomSheetDialog passed to its
 * constructor.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.google.android.material.bottomsheet.BottomSheetDialog

class VideoDisplayActivityShowBottomSheetDialogClosure(private val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
