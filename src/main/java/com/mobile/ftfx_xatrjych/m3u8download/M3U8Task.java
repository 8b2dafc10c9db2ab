/*
 * Mutable record of one download, written by the downloader's task and part threads and read by
 * listeners, which is why its fields are volatile.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

/**
 * 一个 m3u8 下载任务：地址、状态、进度、速度和已下载大小
 */
public class M3U8Task {
    /**
     * PENDING is -1 and the other states run from 2 to 5; the state field holds 0 only until the
     * downloader first sets it.
     */
    public static final int PENDING = -1;
    public static final int DOWNLOADING = 2;
    public static final int SUCCESS = 3;
    public static final int ERROR = 4;
    public static final int PAUSE = 5;

    private String url;
    private volatile int state;
    /**
     * Fraction of parts finished, from 0 to 1, not a percentage.
     */
    private volatile float progress;
    private volatile long speed;
    /**
     * Bytes of the parts counted so far, including parts that were already on disk.
     */
    private volatile long totalSize;

    public M3U8Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * 每秒下载速度，如 "1.2 MB/s"
     */
    public String getFormatSpeed() {
        return MUtils.formatFileSize(speed) + "/s";
    }

    /**
     * 已下载大小，如 "12.5 MB"
     */
    public String getFormatTotalSize() {
        return MUtils.formatFileSize(totalSize);
    }
}
