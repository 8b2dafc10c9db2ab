/*
 * Click action whose only effect is a toast saying the feature is not available yet.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils

object VideoDisplayActivityInitRecyclerViewHeaderIdCollectClickClosure : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("暂无此功能,尽情期待")
    }
}
