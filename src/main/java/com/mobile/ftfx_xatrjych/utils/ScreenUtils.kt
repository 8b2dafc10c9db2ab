/*
 * Reports the display width in pixels from the system resources, so no Context is needed.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.res.Resources

/**
 * @desc 屏幕尺寸
 */
object ScreenUtils {

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }
}
