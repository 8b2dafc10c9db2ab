package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.PermissionUtils

object MainActivityRequestPermissionClosure : PermissionUtils.OnRationaleListener {
    override fun rationale(shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest?) {
    }
}
