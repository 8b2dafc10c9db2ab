/*
 * Converts dp to pixels with the context's display density.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context

/**
 * @desc 尺寸换算
 */
object ScreenUtil {

    fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
