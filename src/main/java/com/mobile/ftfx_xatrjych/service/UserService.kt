/*
 * Declares the account calls: user info, login and registration, feedback, binding an email, phone
 * or promote code, and password recovery.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface UserService {
    fun getUserInfo(): Observable<NullableResult<UserInfoBean>>
    /**
     * login and register both yield LoginInfoBean, so callers can handle either response with the
     * same code.
     */
    fun login(
        body: RequestBody
    ): Observable<NullableResult<LoginInfoBean>>

    fun register(
        body: RequestBody
    ): Observable<NullableResult<LoginInfoBean>>
    /**
     * The parameter is named params but is a RequestBody like the others; VideoService declares a
     * sendFeedback with the same signature.
     */
    fun sendFeedback(
        params: RequestBody
    ): Observable<NullableResult<Any>>

    /**
     * bindEmail, bindTel and bindPromoteCode all return BindResultBean.
     */
    fun bindEmail(
        body: RequestBody
    ): Observable<NullableResult<BindResultBean>>

    fun bindTel(
        body: RequestBody
    ): Observable<NullableResult<BindResultBean>>

    fun bindPromoteCode(
        body: RequestBody
    ): Observable<NullableResult<BindResultBean>>

    /**
     * The payload is typed Any, so only the NullableResult outcome can be read.
     */
    fun findPasword(
        body: RequestBody
    ): Observable<NullableResult<Any>>

}
