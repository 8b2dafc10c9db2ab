/*
 * Joins string lists and reads this app's own version code.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context

/**
 * @desc 字符串工具类
 */
object StringUtil {

    /**
     * 用 separator 连接列表各项
     */
    fun listToString(list: List<String>?, separator: String): String {
        // A null or empty list gives an empty string; ["a","b"] with "," gives "a,b".
        return list?.joinToString(separator) ?: ""
    }

    /**
     * 应用版本号
     */
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
