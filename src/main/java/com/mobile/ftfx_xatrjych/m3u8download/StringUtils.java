/*
 * Hashes a string with MD5 over its UTF-8 bytes and writes the digest as lowercase hex;
 * M3U8Downloader uses the result for folder names.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String String2MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff turns the signed byte into 0 to 255, so byte -1 prints as "ff", and
                // the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
