/*
 * Keeps a single parsed copy of app_config.json from the internal cache directory and answers key
 * lookups from it as strings or maps. getInstance re-reads the file whenever nothing is loaded yet
 * or the file's modification time or length has changed, so writers only need to replace the file.
 * Absent keys give an empty string, or null from mapForKey.
 */
package com.mobile.ftfx_xatrjych.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.mobile.base.common.BaseApplication
import java.io.File

/**
 * @desc 读取缓存的平台配置（<cacheDir>/app_config.json）
 */
class JsonReaderUtils private constructor() {

    /**
     * Starts as an empty object, so lookups return an empty string until a file has been read;
     * replaced as a whole on each successful read.
     */
    private var config: JsonObject = JsonObject()
    private var readStamp = "" //读取时文件的修改时间和长度

    //顶层key的值（字符串原样返回，对象、数组等返回json文本，没有则为空串）
    fun stringForKey(key: String): String {
        return textOf(config.get(key))
    }

    //二级key的值
    fun stringForKeys(key: String, subKey: String): String {
        val obj = config.get(key)
        // Only an object-valued key is searched: with {"a":{"b":1}}, ("a","b") gives "1", while
        // ("c","b") or a string-valued "a" gives an empty string.
        return if (obj != null && obj.isJsonObject) textOf(obj.asJsonObject.get(subKey)) else ""
    }

    //对象key下的属性
    fun propForKey(key: String, prop: String): String {
        return stringForKeys(key, prop)
    }

    //顶层对象转为Map
    fun mapForKey(key: String): Map<String, Any>? {
        val obj = config.get(key)
        if (obj == null || !obj.isJsonObject) {
            return null
        }
        // Gson turns numbers inside an untyped Map into Double, so {"n":3} yields 3.0; nested
        // objects become maps.
        return Gson().fromJson(obj, object : TypeToken<Map<String, Any>>() {}.type)
    }

    private fun textOf(element: JsonElement?): String {
        if (element == null || element.isJsonNull) {
            return ""
        }
        // Strings come back unquoted; numbers, booleans, objects and arrays come back as their
        // JSON text, so 5 becomes "5" and {"x":1} stays {"x":1}.
        if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            return element.asString
        }
        return element.toString()
    }

    companion object {
        private val instance = JsonReaderUtils()

        @JvmStatic
        fun getInstance(): JsonReaderUtils {
            // Reloads when nothing is kept (including a file holding {}) or the stamp differs; a
            // deleted file also differs, but initData then leaves the old config in place.
            if (instance.config.size() == 0 || instance.readStamp != stamp(configFile())) {
                initData()
            }
            return instance
        }

        /**
         * 配置文件写入后重新读取
         */
        @JvmStatic
        fun initData() {
            // Without an application context there is no path, and the current config is kept.
            val file = configFile() ?: return
            try {
                // A missing or zero-length file changes nothing.
                if (file.exists() && file.length() > 0) {
                    // A top-level value that is not an object throws here and is caught, leaving
                    // config and readStamp unchanged, so the next getInstance tries again.
                    instance.config = JsonParser.parseString(file.readText()).asJsonObject
                    instance.readStamp = stamp(file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun configFile(): File? =
            BaseApplication.context?.let { File(FileUtils2.getCacheDirectory(it, null) + "app_config.json") }

        /**
         * Stamp is "lastModified:length", so a 120-byte file gives "<time>:120"; a missing file
         * gives an empty string.
         */
        private fun stamp(file: File?): String = if (file == null || !file.exists()) "" else "${file.lastModified()}:${file.length()}"
    }
}
