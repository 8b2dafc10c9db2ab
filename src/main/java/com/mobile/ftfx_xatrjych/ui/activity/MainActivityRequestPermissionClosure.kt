/*
 * Permission rationale listener with an empty callback: it never calls shouldRequest to continue
 * or cancel the request.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object MainActivityRequestPermissionClosure : PermissionUtils.OnRationaleListener {
    override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
    }
}
