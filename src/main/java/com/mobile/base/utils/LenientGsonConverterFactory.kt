/*
 * Retrofit converter factory that decodes every response body with Gson's adapter for the
 * requested type, reading in lenient mode.
 */
package com.mobile.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

//宽松模式解析服务端JSON的Gson转换器
class LenientGsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            body.use {
                val reader = gson.newJsonReader(it.charStream())
                // Lenient mode lets the reader accept input that strict JSON rejects, such as
                // single-quoted strings or unquoted names.
                reader.isLenient = true
                adapter.read(reader)
            }
        }
    }
}
