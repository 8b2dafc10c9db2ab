/*
 * Reads and writes integers in a private preferences file opened lazily from
 * BaseApplication.context.
 */
package com.mobile.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.mobile.base.common.BaseApplication

//SP工具类
object AppPrefsUtils {

    private val sp: SharedPreferences by lazy {
        // First use before BaseApplication.onCreate has set context throws NullPointerException
        // from the non-null assertion.
        BaseApplication.context!!.getSharedPreferences("base_prefs", Context.MODE_PRIVATE)
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }
}
