/*
 * Declares the startup calls: resolving website URLs, checking the app version by type, and
 * pre-registering to get login info.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface SplashService {
    /**
     * Takes a raw String body, while preregister takes an okhttp RequestBody.
     */
    fun getWebSiteUrl(body:String): Observable<NullableResult<WebSiteUrlBean>>
    fun getAppVersion(type:String):Observable<NullableResult<AppVersionBean>>

    /**
     * Yields LoginInfoBean, the same type that UserService.login and register return.
     */
    fun preregister(
        body: RequestBody
    ): Observable<NullableResult<LoginInfoBean>>
}
