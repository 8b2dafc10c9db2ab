package com.mobile.ftfx_xatrjych.m3u8download;

/**
 * 下载回调
 */
public interface BaseListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载错误
     */
    void onError(Throwable errorMsg);
}
