/*
 * Records a named Countly analytics event, counted once, with its segmentation first passed
 * through AppConstant.getBaseRecordEvent.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import com.mobile.ftfx_xatrjych.constans.AppConstant
import ly.count.android.sdk.Countly

/**
 * @desc 统计工具类
 */
object AnalyticsUtils {

    fun setFlag(context: Context, key: String, segmentation: HashMap<String, String>) {
        Countly.sharedInstance()
            .recordEvent(key, AppConstant.getBaseRecordEvent(segmentation), 1)
    }
}
