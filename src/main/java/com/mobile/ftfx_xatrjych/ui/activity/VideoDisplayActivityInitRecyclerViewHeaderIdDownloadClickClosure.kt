/*
 * Download click action. It asks for write and read external storage permission. Once granted, it
 * opens the episodes dialog, first configuring the downloader with a cache-based save directory,
 * three threads and debug mode when M3U8Downloader.getInstance() returns null. If denied, it shows
 * a toast that saving failed.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8DownloaderConfig
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.yanzhenjie.permission.AndPermission

class VideoDisplayActivityInitRecyclerViewHeaderIdDownloadClickClosure(val activity: VideoDisplayActivity) : () -> Unit {
    override fun invoke() {
        var permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        // Nothing is requested until start(); the granted and denied blocks are called back later.
        AndPermission.with(activity)
                .runtime()
                .permission(*permissions)
                .onGranted {
                    // Configure the downloader once before showing the episode dialog
                    if (M3U8Downloader.getInstance() == null) {
                        var cacheDir = StorageUtils.getCacheDirectory(activity)
                        var saveDir: String = cacheDir.path + "/m3u8Downloader"

                        M3U8DownloaderConfig.build(activity)
                                .setSaveDir(saveDir)
                                .setThreadCount(3)
                                .setDebugMode(true)
                    }

                    activity.showEpisodesv3Dialog()
                }
                .onDenied {
                    ToastUtils.showShort("获取权限失败，无法保存")
                }
                .start()
    }

}
