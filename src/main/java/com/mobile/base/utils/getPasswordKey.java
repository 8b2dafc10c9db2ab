/*
 * Loads the native myzxEncryption library on class load; the key getters are native.
 */
package com.mobile.base.utils;

public class getPasswordKey {
    static{
        System.loadLibrary("myzxEncryption");
    }

    /**
     * 从本地库获取密钥
     */
    public static native String getKey();

    /**
     * 从本地库获取时间密钥
     */
    public static native int getTimeKey();
}
