/*
 * Download connection that hides the server's ETag header from FileDownloader while passing every
 * other response header through.
 */
package com.mobile.ftfx_xatrjych.utils

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection

/**
 * @desc FileDownloader 的连接，不把服务器的 ETag 交给下载器（续传时不带 If-Match）
 */
class NoEtagFileDownloadUrlConnection(originUrl: String) : FileDownloadUrlConnection(originUrl) {

    override fun getResponseHeaderField(name: String): String? {
        // The match ignores case, so "etag" or "ETAG" also yields null.
        return if ("ETag".equals(name, ignoreCase = true)) null else super.getResponseHeaderField(name)
    }
}
