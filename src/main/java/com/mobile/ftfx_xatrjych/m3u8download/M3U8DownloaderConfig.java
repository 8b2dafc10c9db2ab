/*
 * Holds the downloader settings in static fields: build ignores its Context and returns a new
 * object whose chained setters all write the same statics, which M3U8Downloader reads through the
 * static getters.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;

/**
 * 下载器配置：保存目录、每个任务同时下载的分片数、调试日志
 */
public class M3U8DownloaderConfig {
    /**
     * Null until it is set, and while it is null every runTask fails and getM3U8Path returns null.
     */
    private static String saveDir;
    private static int threadCount = 3;
    private static boolean debugMode;

    private M3U8DownloaderConfig() {
    }

    public static M3U8DownloaderConfig build(Context context) {
        return new M3U8DownloaderConfig();
    }

    public M3U8DownloaderConfig setSaveDir(String saveDir) {
        M3U8DownloaderConfig.saveDir = saveDir;
        return this;
    }

    public M3U8DownloaderConfig setThreadCount(int threadCount) {
        M3U8DownloaderConfig.threadCount = threadCount;
        return this;
    }

    public M3U8DownloaderConfig setDebugMode(boolean debugMode) {
        M3U8DownloaderConfig.debugMode = debugMode;
        return this;
    }

    public static String getSaveDir() {
        return saveDir;
    }

    public static int getThreadCount() {
        return threadCount;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
