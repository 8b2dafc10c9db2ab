/*
 * Keeps login and user-profile JSON in Hawk storage and rebuilds them into beans with Gson. Each
 * login update reads the stored bean, changes one field, serializes it and saves it back through
 * putLoginInfo, which also saves the token again under its own key.
 */
package com.mobile.ftfx_xatrjych.utils

import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.orhanobut.hawk.Hawk

object UserPrefsUtils {

    /**
     * The raw JSON is saved first because the token is then read back through getLoginInfo, which
     * parses what was just stored.
     */
    fun putLoginInfo(json: String) {
        //存储登录信息
        Hawk.put("KEY_LOGIN_JSON", json)
        //单独提取 token
        Hawk.put("key_token", getLoginInfo().token)
    }

    fun getLoginInfo(): LoginInfoBean {
        val json = Hawk.get("KEY_LOGIN_JSON", "")
        // With no login JSON stored, a new default LoginInfoBean is returned instead of parsing.
        return if (json.isEmpty()) {
            LoginInfoBean()
        } else {
            Gson().fromJson(json, LoginInfoBean::class.java)
        }
    }

    fun updateVipEndTime(vipEndTime: String?) {
        val loginInfo = getLoginInfo()
        // A null end time is stored as an empty string.
        loginInfo.vip_expired_time = vipEndTime ?: ""
        val jsonStr = Gson().toJson(loginInfo)
        putLoginInfo(jsonStr)
    }

    fun updateEnableUser(isEnable: Boolean) {
        val loginInfo = getLoginInfo()
        loginInfo.enable_user = isEnable
        val jsonStr = Gson().toJson(loginInfo)
        putLoginInfo(jsonStr)
    }

    /**
     * Only the login JSON is removed; the token saved under its own key remains.
     */
    fun clearLoginInfo() {
        Hawk.delete("KEY_LOGIN_JSON")
    }

    fun putUserInfo(json: String) {
        //存储用户信息
        Hawk.put("KEY_USER_JSON", json)
    }

    fun getUserInfo(): UserInfoBean {
        val json = Hawk.get("KEY_USER_JSON", "")
        return if (json.isEmpty()) {
            UserInfoBean()
        } else {
            Gson().fromJson(json, UserInfoBean::class.java)
        }
    }

    fun clearUserInfo() {
        Hawk.delete("KEY_USER_JSON")
    }
}
