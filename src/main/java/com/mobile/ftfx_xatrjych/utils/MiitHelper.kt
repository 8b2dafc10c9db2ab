package com.mobile.ftfx_xatrjych.utils

import android.content.Context

/**
 * @desc OAID（移动安全联盟设备标识）获取。本机没有提供 OAID 的服务，所以不会回调。
 */
class MiitHelper(private val appIdsUpdater: AppIdsUpdater) {

    fun getDeviceIds(context: Context) {
        // 没有 OAID 服务：不回调 appIdsUpdater
    }

    interface AppIdsUpdater {
        fun OnIdsAvalid(oaid: String?)
    }
}
