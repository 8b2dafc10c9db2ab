/*
 * Reads asset text files and builds paths under the app's internal cache directory;
 * getCacheDirectory creates the directory it returns, and createFile reports its outcome as 1, 0
 * or -1 instead of throwing.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File

/**
 * @desc 配置文件读写
 */
object FileUtils2 {

    /**
     * 读取assets下的json文件
     */
    fun getJson(context: Context, fileName: String): String {
        // Reads the whole asset as UTF-8 and closes the stream; a missing asset throws rather than
        // returning empty text.
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }

    /**
     * 缓存目录（以“/”结尾），type为子目录名，可为空
     */
    fun getCacheDirectory(context: Context, type: String?): String {
        // Null or empty type returns the cache root itself; type "img" gives <cacheDir>/img/.
        val dir = if (type.isNullOrEmpty()) context.cacheDir else File(context.cacheDir, type)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath + File.separator
    }

    /**
     * 创建文件：已存在返回1，新建成功返回0，失败返回-1
     */
    fun createFile(context: Context, path: String): Int {
        val file = File(path)
        if (file.exists()) {
            return 1
        }
        return try {
            file.parentFile?.mkdirs()
            // Parent directories are made first so a path in a new folder can succeed;
            // createNewFile returns false if the file appeared after the exists check, which also
            // maps to -1.
            if (file.createNewFile()) 0 else -1
        } catch (e: Exception) {
            -1
        }
    }
}
