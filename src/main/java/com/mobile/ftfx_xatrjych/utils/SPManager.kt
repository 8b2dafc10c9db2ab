/*
 * Stores a string under a key in SPUtils' default preferences.
 */
package com.mobile.ftfx_xatrjych.utils

import com.blankj.utilcode.util.SPUtils

/**
 * @desc 简单键值存储
 */
object SPManager {

    fun putValue(key: String, value: String?) {
        SPUtils.getInstance().put(key, value)
    }
}
