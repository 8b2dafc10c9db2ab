/*
 * Implements the account operations: login, registration, profile fetch, feedback, email, phone
 * and promo-code binding, and password recovery. Each method is a one-line delegation to the
 * injected Repository followed by convert(), which yields Observable<NullableResult<T>>. Request
 * bodies are forwarded as given, with no checks here.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.UserService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class UserServiceImpl @Inject constructor() : UserService {

    /**
     * Set by field injection once the no-arg constructor finishes; a call before that fails on the
     * uninitialized lateinit property.
     */
    @Inject
    lateinit var repository: Repository

    //登录
    override fun login(body: RequestBody): Observable<NullableResult<LoginInfoBean>> = repository.login(body).convert()

    //意见反馈
    override fun sendFeedback(body: RequestBody): Observable<NullableResult<Any>> = repository.sendFeedback(body).convert()

    /**
     * This returns the same LoginInfoBean type as login, so callers can handle both responses with
     * one code path.
     */
    override fun register(body: RequestBody): Observable<NullableResult<LoginInfoBean>> = repository.register(body).convert()

    //个人信息获取
    override fun getUserInfo(): Observable<NullableResult<UserInfoBean>> = repository.getUserInfo().convert()

    //绑定邮箱
    override fun bindEmail(body: RequestBody): Observable<NullableResult<BindResultBean>> = repository.bindEmail(body).convert()

    //绑定手机
    override fun bindTel(body: RequestBody): Observable<NullableResult<BindResultBean>> = repository.bindTel(body).convert()

    //绑定推广码
    override fun bindPromoteCode(body: RequestBody): Observable<NullableResult<BindResultBean>> = repository.bindPromoteCode(body).convert()

    //忘记密码
    override fun findPasword(body: RequestBody): Observable<NullableResult<Any>> = repository.findPassword(body).convert()

}
