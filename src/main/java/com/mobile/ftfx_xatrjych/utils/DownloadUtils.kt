package com.mobile.ftfx_xatrjych.utils

/**
 * @desc 系统下载：进行中的下载地址 -> 下载 id
 */
object DownloadUtils {

    /**
     * Exposed as a plain static field to Java callers. HashMap is not thread-safe, so callers on
     * different threads must coordinate access.
     */
    @JvmField
    val URL_MAP: HashMap<String, Long> = HashMap()
}
