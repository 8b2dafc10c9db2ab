/*
 * Callback contract for account actions: the view gets login and registration results as
 * LoginInfoBean, user info, and an untyped result through ongetFeedBack.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean

interface UserView :BaseView{
    fun onGetLoginResult(result: NullableResult<LoginInfoBean>)
    fun onRegisterResult(result: NullableResult<LoginInfoBean>)
    fun onGetUserInfoResult(result: NullableResult<UserInfoBean>)
    fun ongetFeedBack(result: NullableResult<Any>)

}
