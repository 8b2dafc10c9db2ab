/*
 * Picks the app's cache directory on external storage, falling back to the internal one.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File

/**
 * @desc 存储目录
 */
object StorageUtils {

    /**
     * 应用的缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录
     */
    fun getCacheDirectory(context: Context): File {
        // externalCacheDir is null when shared storage is unavailable.
        return context.externalCacheDir ?: context.cacheDir
    }
}
