/*
 * Keeps one Gson instance for each serializer and uses it to turn any object into JSON text.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import com.google.gson.Gson;

/**
 * 把对象序列化成 JSON 字符串
 */
public class JsonSerializerUtil {
    private final Gson gson = new Gson();

    public String serialize(Object object) {
        return gson.toJson(object);
    }
}
