/*
 * Groups stateless helpers for an Android app: looking up text entries, checking whether a host
 * answers a ping, Base64-encoding a file, copying text to the clipboard, saving a bitmap as PNG,
 * opening a URL in an outside app, shortening counts with 万/亿 units, and turning a JSON string
 * into a map. The methods share no state and can be called in any order. Several of them catch
 * their own errors and return a fallback such as "", false, null or "0" instead of throwing.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.blankj.utilcode.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * @desc  通用Utility
 */
object Utils {

    /**
     * Reads the value for key from the "texts" section through JsonReaderUtils. Any exception from
     * that lookup is swallowed and gives "".
     */
    fun getTextResoure(key: String): String {
        try {
            val value: String =
                JsonReaderUtils.getInstance().propForKey("texts", key)
            return value
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 获取设备是否可用
     */
    fun isAvailableByPing(ip: String?): Boolean {
        if (ip.isNullOrEmpty()) return false
        val runtime = Runtime.getRuntime()
        var process: Process? = null
        var result = false
        try {
            // Sends one packet (-c 1) and waits at most 5 seconds (-w 5). The host counts as
            // reachable only if ping exits with code 0.
            process = runtime.exec("ping -c 1 -w 5 $ip")
            val inputStream = process.getInputStream()
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val stringBuffer = StringBuffer()

            var content: String?
            while ((bufferedReader.readLine().also { content = it }) != null) {
                stringBuffer.append(content)
            }
            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()
            result = process.waitFor() == 0
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        } catch (ignored: InterruptedException) {
            ignored.printStackTrace()
        } finally {
            // Runs on success and on the caught errors, so the child process is always released.
            process?.destroy()
            runtime.gc()
        }
        return result
    }

    fun imageToBase64(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        var `in`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `in` = FileInputStream(path)
            // The buffer is sized by available() and filled with a single read call.
            data = ByteArray(`in`!!.available())
            `in`.read(data)
            // DEFAULT flags wrap the output into lines, so the result can contain newlines. Any
            // exception leaves result null.
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result

    }

    /**
     * 复制到剪切板
     */
    fun copyClipBoard(context: Context, copyStr: String): Boolean {
        return try {
            //获取剪贴板管理器：
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", copyStr)
            // 将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(mClipData)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Throws IllegalArgumentException unless the path ends in ".png" or ".PNG". It returns the
     * same bitmap it was given, whether or not the write worked.
     */
    fun saveBitmapToPath(bitmap: Bitmap, path: String): Bitmap {
        require(!(!path.endsWith(".png") && !path.endsWith(".PNG")))
        val file = File(path)
        if (file.exists()) {
            // Deletes any existing file first, so a short new image never leaves old bytes behind.
            file.delete()
        }
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (ignored: FileNotFoundException) {
            ignored.printStackTrace()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (ignored: IOException) {
                ignored.printStackTrace()
            }
        }
        return bitmap
    }

    fun goOuterWebClient(context: Context?, url: String?) {
        try {
            // A null context or an empty URL is a silent no-op.
            if (context != null && !url.isNullOrEmpty()) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure to start the activity, for example when no app can handle the URL, is
            // shown as a short toast instead of being thrown.
            ToastUtils.showShort("跳转失败")
        }

    }


    fun isNumeric(str: String?): Boolean {
        // The pattern allows zero or more digits, so "" matches and signs or decimal points do
        // not.
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(str)
        return isNum.matches()
    }


    /**
     * Examples: "999" gives "999", "12345" gives 1.2345, cut to "1.2万", "100500" gives 10.05,
     * whose first decimal is 0, so "10万", "250000000" gives "2.5亿". With kBool true, any value of
     * 1000 or more becomes "999+".
     */
    fun formatNum(strNum: String?, kBool: Boolean? = false): String? {
        val kBool = kBool?:false
        //格式化后的结果
        val result = StringBuffer()
        // Null, empty or non-digit input returns "0" before any BigDecimal parsing.
        if (strNum.isNullOrEmpty() || !isNumeric(strNum)) {
            return "0"
        }
        val num = BigDecimal(strNum)
        val groupNum =
            BigDecimal("1000")
        val thousand =
            BigDecimal("10000")
        val million =
            BigDecimal("100000000")
        if (kBool) {
            return if (num.compareTo(groupNum) === 0 || num.compareTo(groupNum) === 1) {
                "999+"
            } else {
                strNum
            }
        }
        var fen = ""
        var remainder = ""
        if (num.compareTo(thousand) === -1) {
            result.append(num.toString())
        } else if (num.compareTo(thousand) === 0 && num.compareTo(thousand) === 1 || num.compareTo(million) === -1) {
            fen = "万"
            // Dividing by a power of ten always ends, so divide() does not throw here.
            remainder = num.divide(thousand).toString()
        } else if (num.compareTo(million) === 0 || num.compareTo(million) === 1) {
            fen = "亿"
            remainder = num.divide(million).toString()
        }
        if ("" != remainder) {
            // Keeps at most one decimal digit, and drops the decimal part when that digit is 0.
            val index = remainder.indexOf(".")
            if (index == -1) {
                result.append(remainder)
                result.append(fen)
            } else if ("0" != remainder.substring(index + 1, index + 2)) {
                val lastRemove = remainder.substring(0, index + 2)
                result.append(lastRemove)
                result.append(fen)
            } else {
                val lastRemove = remainder.substring(0, index)
                result.append(lastRemove)
                result.append(fen)
            }
        }
        return if (result.length != 0) {
            result.toString()
        } else {
            "0"
        }
    }


    /**
     * json转换map
     */
    fun getMap(jsonString: String?): HashMap<String, Any?>? {
        try {
            val jsonObject = JSONObject(jsonString)
            val keyIter = jsonObject.keys()
            var key: String
            var value: Any
            val valueMap = HashMap<String, Any?>()
            while (keyIter.hasNext()) {
                key = keyIter.next()
                // Values are stored as org.json returns them, so nested objects and arrays stay as
                // JSONObject and JSONArray.
                value = jsonObject[key]
                valueMap[key] = value
            }
            return valueMap
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

}
