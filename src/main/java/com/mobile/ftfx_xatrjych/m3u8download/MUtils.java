/*
 * Small helpers for the downloader: a URL suffix test, recursive folder deletion and
 * human-readable sizes.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import java.io.File;
import java.util.Locale;

public class MUtils {

    /**
     * 是否 m3u8 地址
     */
    public static boolean isM3U8Url(String url) {
        // Case-insensitive, and checked after the query and fragment are cut: "a/B.M3U8?t=1" is
        // true.
        return url != null && FileUtils.getFileSuffix(url).toLowerCase(Locale.ROOT).equals(".m3u8");
    }

    /**
     * 删除目录（连同其中所有文件）
     */
    public static boolean clearDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDir(file);
                } else {
                    file.delete();
                }
            }
        }
        // True if the folder was deleted or is already gone; a nested file that failed to delete
        // leaves the folder in place, so the result is false.
        return dir.delete() || !dir.exists();
    }

    /**
     * 文件大小的可读形式，如 "1.5 MB"
     */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + " B";
        // Example: 1536 gives "1.5 KB" and 1,572,864 gives "1.5 MB"; negative sizes fall into the
        // bytes case.
        if (size < 1024 * 1024) return String.format(Locale.ROOT, "%.1f KB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.ROOT, "%.1f MB", size / 1024f / 1024f);
        return String.format(Locale.ROOT, "%.2f GB", size / 1024f / 1024f / 1024f);
    }
}
