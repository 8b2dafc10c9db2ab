/*
 * Reports whether the device currently has a connected active network.
 */
package com.mobile.base.utils

import android.content.Context
import android.net.ConnectivityManager

//网络工具
object NetWorkUtils {

    //判断网络是否可用
    fun isNetWorkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when no default network exists; that reads as unavailable.
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
