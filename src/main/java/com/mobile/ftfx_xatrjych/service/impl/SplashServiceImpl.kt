/*
 * Provides the splash-stage network calls (app version check, guest pre-registration, app config
 * and site URL lookup). Each one hands its argument to the injected Repository and passes the
 * returned stream through convert(), so callers get Observable<NullableResult<T>>. The repository
 * reference is the only state the class holds.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.SplashService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class SplashServiceImpl @Inject constructor() : SplashService {

    @Inject
    lateinit var repository: Repository

    override fun getAppVersion(type: String): Observable<NullableResult<AppVersionBean>> = repository.getAppVersion(type).convert()

    //游客登录
    override fun preregister(body: RequestBody): Observable<NullableResult<LoginInfoBean>> = repository.preregist(body).convert()

    /**
     * This has no override, so it is reachable only through a SplashServiceImpl reference and not
     * through SplashService.
     */
    fun getAppConfig(): Observable<NullableResult<Any>> = repository.getAppConfig().convert()

    override fun getWebSiteUrl(body: String): Observable<NullableResult<WebSiteUrlBean>> = repository.getWebSiteUrl(body).convert()

}
