/*
 * Caches strings and JSON objects as files under one directory, with one instance per absolute
 * path. A key's file is named after its hashCode; timed entries store an expiry in milliseconds,
 * the separator and the value, and getAsString deletes such an entry when read after that time.
 * Failed reads and writes are printed and treated as absent.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的磁盘缓存：每个key一个文件，可带保存时长（秒）
 */
public class ACache {
    /**
     * Shared by both get overloads; the static synchronized get keeps two threads from creating
     * instances for one directory.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private static final String EXPIRE_SEPARATOR = "-@";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File cacheDir) {
        String key = cacheDir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        write(key, value);
    }

    //saveTime：保存时长，单位秒
    public void put(String key, String value, int saveTime) {
        // 1000L makes the multiplication long, since 3,000,000 s times 1000 would overflow int.
        // With the clock at 1,000,000 ms and saveTime 60, the file holds 1060000-@value.
        long expire = System.currentTimeMillis() + saveTime * 1000L;
        write(key, expire + EXPIRE_SEPARATOR + value);
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String text = read(file);
        if (text == null) {
            return null;
        }
        int separator = text.indexOf(EXPIRE_SEPARATOR);
        // Only a non-empty all-digit prefix counts as an expiry; otherwise the whole text,
        // separator included, is returned.
        if (separator > 0 && text.substring(0, separator).matches("\\d+")) {
            if (System.currentTimeMillis() > Long.parseLong(text.substring(0, separator))) {
                remove(key);
                return null;
            }
            return text.substring(separator + EXPIRE_SEPARATOR.length());
        }
        return text;
    }

    public JSONObject getAsJSONObject(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // Keys with equal hash codes share one file, so a later put replaces the other's value.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized String read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // Sized from the file length; the loop handles short reads and stops early if the file
            // ends sooner.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int n = in.read(data, offset, data.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
