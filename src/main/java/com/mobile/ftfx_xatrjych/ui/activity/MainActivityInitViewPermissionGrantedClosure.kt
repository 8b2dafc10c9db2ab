/*
 * Permission-granted action. It configures the m3u8 downloader to save under m3u8Downloader in the
 * cache directory, with three threads and debug mode. It then sends every entry returned by
 * DownLoadingUtil.getDoadingAllHistory to DownloadService, passing its play_url and a flag extra.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Handler
import android.util.Log
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.M3U8DownloaderConfig
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.yanzhenjie.permission.Action

class MainActivityInitViewPermissionGrantedClosure(private val activity: MainActivity) : Action<List<String>> {

    override fun onAction(permissions: List<String>) {
        val cacheDirectory = StorageUtils.getCacheDirectory(activity) //获取缓存路径 /cache/m3u8Downloader
        val saveDir = "${cacheDirectory.path}/m3u8Downloader"
        M3U8DownloaderConfig.build(activity)
                .setSaveDir(saveDir)
                .setThreadCount(3)
                .setDebugMode(true)
        val searchHistory = DownLoadingUtil.getDoadingAllHistory(activity)
        // Resume unfinished downloads, one second apart
        for ((i, module) in searchHistory.withIndex()) {
            Log.e("searchHistory", module.play_url)
            // The delay is the index times 1000 ms, so entries 0, 1 and 2 start at 0 s, 1 s and 2
            // s. Handler() binds to the calling thread's looper.
            Handler().postDelayed({
                val intent = Intent(activity, DownloadService::class.java)
                        .putExtra("download_url", module.play_url)
                        .putExtra("flag", "flag")
                activity.startService(intent)
            }, i * 1000L)
        }
    }
}
