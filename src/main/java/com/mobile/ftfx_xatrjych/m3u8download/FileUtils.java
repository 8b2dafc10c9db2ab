/*
 * Extracts the extension of a URL's last path segment after cutting off any query and fragment.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

public class FileUtils {

    /**
     * 地址中文件名的后缀（含点），如 ".mp4"；没有后缀时返回 ""
     */
    public static String getFileSuffix(String url) {
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) path = path.substring(0, end);
        end = path.indexOf('#');
        if (end >= 0) path = path.substring(0, end);
        // Example: "h/v/a.b.m3u8?t=1#x" leaves the name "a.b.m3u8", and the last dot gives
        // ".m3u8".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }
}
