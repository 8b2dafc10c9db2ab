package com.mobile.ftfx_xatrjych.m3u8download;

/**
 * m3u8 下载回调（在下载线程中调用）
 */
public interface OnM3U8DownloadListener {
    /**
     * 进入下载队列
     */
    void onDownloadPending(M3U8Task task);

    /**
     * 下载进度更新（每下完一个分片）
     */
    void onDownloadProgress(M3U8Task task);

    /**
     * 下载完成
     */
    void onDownloadSuccess(M3U8Task task);

    /**
     * 已暂停（取消）
     */
    void onDownloadPause(M3U8Task task);

    /**
     * 下载出错
     */
    void onDownloadError(M3U8Task task, Throwable errorMsg);
}
