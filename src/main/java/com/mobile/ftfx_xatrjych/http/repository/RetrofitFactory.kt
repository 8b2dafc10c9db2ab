/*
 * Builds one shared Retrofit instance. Its OkHttp client runs each request through a common-header
 * interceptor, then a base-URL rewriting interceptor, then a logging interceptor. Callers get
 * service proxies through instance.create. The two cookie interceptors share state through the
 * Hawk key "http_cookies": one stores received Set-Cookie values and the other sends them back as
 * Cookie headers. A "url_type" request header picks which configured address replaces the scheme,
 * host and port, while the path and query are kept.
 */
package com.mobile.ftfx_xatrjych.http.repository

import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.mobile.base.utils.LenientGsonConverterFactory
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.orhanobut.hawk.Hawk
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitFactory private constructor() {

    private val retrofit: Retrofit

    /**
     * Interceptors run in the order they are added, so the common headers are attached before the
     * host is rewritten. Connect and read limits are both 10 seconds.
     */
    private fun initClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(HttpHeaderInterceptor())
                .addInterceptor(MoreBaseUrlInterceptor())
                .addInterceptor(HttpLoggingInterceptor2())
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build()

    }
    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    init {
        // Requests that carry no url_type header go to this server address.
        retrofit = Retrofit.Builder()
                .baseUrl(AppConstant.serverAddress)
                .addConverterFactory(LenientGsonConverterFactory(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(initClient())
                .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    class ReceivedCookiesInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            // Storage is written only when at least one Set-Cookie header arrives, so responses
            // without one leave the saved cookies unchanged.
            if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
                // The set drops duplicate values, and the put replaces the whole stored set
                // instead of merging with it.
                val cookies = HashSet<String>()
                cookies.addAll(originalResponse.headers("Set-Cookie"))
                //保存Cookies
                Hawk.put<HashSet<String>>("http_cookies", cookies)
            }
            return originalResponse
        }
    }

    /**
     * 这里添加了Cookies
     */
    class AddCookiesInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // An empty set is the default, so nothing is added when no cookies were saved.
            val cookies = Hawk.get("http_cookies", HashSet<String>())
            for (cookie in cookies) {
                // addHeader appends, so each saved cookie becomes its own Cookie header line.
                builder.addHeader("Cookie", cookie)
            }

            return chain.proceed(builder.build())
        }
    }

    /**
     * 通用请求头
     */
    class HttpHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Values are read on every call, so a changed token or key takes effect without
            // rebuilding the client.
            val builder = chain.request()
                    .newBuilder()
                    .addHeader("stoken", JsonReaderUtils.getInstance().stringForKey("stoken"))
                    .addHeader("secret", JsonReaderUtils.getInstance().stringForKey("secret"))
                    .addHeader("Authkeys", JsonReaderUtils.getInstance().stringForKey("authKey"))
                    .addHeader("token", AppConstant.userToken)
                    .addHeader("device", DeviceUtils.getUniqueDeviceId())
                    .addHeader("v", "103")
                    .addHeader("Content-Type", "application/json")
            return chain.proceed(builder.build())
        }
    }

    class MoreBaseUrlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request: Request? = chain.request()
            val oldHttpUrl = request!!.url()
            val builder = request.newBuilder()
            val baseUrlNameList = request.headers("url_type")
            val httpUrl: HttpUrl?
            if (baseUrlNameList != null && baseUrlNameList.size > 0) {
                // The routing header is stripped so it is never sent to the server.
                builder.removeHeader("url_type")
                // Only the first url_type value is used. An unknown name keeps the original URL,
                // but the header is still removed.
                val baseUrlName = baseUrlNameList[0]
                if ("config" == baseUrlName) {//配置中心地址
                    httpUrl = HttpUrl.parse(AppConstant.configAddress)
                } else if ("server" == baseUrlName) { //服务器地址
                    httpUrl = HttpUrl.parse(AppConstant.serverAddress)

                } else if ("cmsSdk" == baseUrlName) { //cmsSdk地址
                    httpUrl = HttpUrl.parse(AppConstant.cmssdkAddress)
                } else {
                    httpUrl = oldHttpUrl

                }
            } else {
                return chain.proceed(request)
            }
            val newFullUrl = oldHttpUrl.newBuilder()
            request = builder
                    .url(newFullUrl
                            .scheme(httpUrl!!.scheme())
                            .host(httpUrl.host())
                            .port(httpUrl.port())
                            .build())
                    .build()
            return chain.proceed(request)

        }
    }

    fun getTime(): String {
        // Integer division truncates to whole seconds, so 1234567 ms gives "1234".
        return (System.currentTimeMillis() / 1000).toString()
    }

    companion object {
        /**
         * By default lazy is synchronized, so the factory and its client are built once, on first
         * access.
         */
        val instance: RetrofitFactory  by lazy { RetrofitFactory() }

    }
}
