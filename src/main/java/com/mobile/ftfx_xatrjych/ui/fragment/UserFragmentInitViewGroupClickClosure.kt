package com.mobile.ftfx_xatrjych.ui.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows a "feature not available yet" toast.
 */
internal object UserFragmentInitViewGroupClickClosure : Function0<Unit> {

    override fun invoke() {
        ToastUtils.showShort("暂无此功能,尽情期待")
    }

}
