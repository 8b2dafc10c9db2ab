/*
 * Ignores the list of permissions it is given and always shows a short toast saying downloading
 * failed for lack of permission.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.blankj.utilcode.util.ToastUtils
import com.yanzhenjie.permission.Action

internal object DeniedAction : Action<List<String>> {
    override fun onAction(data: List<String>) {
        ToastUtils.showShort("获取权限失败，无法下载")
    }
}
