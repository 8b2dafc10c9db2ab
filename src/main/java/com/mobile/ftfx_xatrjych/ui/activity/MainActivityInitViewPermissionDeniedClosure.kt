/*
 * Permission-denied action whose only effect is a short toast saying the save cannot be done.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.yanzhenjie.permission.Action

object MainActivityInitViewPermissionDeniedClosure : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        ToastUtils.showShort("获取权限失败，无法保存")
    }
}
