/*
 * Keeps preference key names and the app's server addresses, saving address overrides through
 * Hawk. When a stored value is missing or empty, reads fall back to the mutable SERVER_ADDRESS
 * default. Login helpers read the saved LoginInfoBean through UserPrefsUtils and treat an id of 0
 * as logged out. A helper adds device details to event parameter maps.
 */
package com.mobile.ftfx_xatrjych.constans

import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.orhanobut.hawk.Hawk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object AppConstant {

    //默认服务器地址
    var SERVER_ADDRESS = "https://www.baidu.com"
    const val KEY_APP_ID = "key_app_id"

    const val KEY_UUID = "key_uuid"

    const val KEY_TOKEN = "key_token"

    const val KEY_USER_UUID = "KEY_USER_UUID"

    const val KEY_USER_TOKEN = "KEY_USER_TOKEN"

    const val KEY_USER_JSON = "KEY_USER_JSON"

    const val KEY_LOGIN_JSON = "KEY_LOGIN_JSON"

    //key用户登陆的id
    const val KEY_USER_ID = "key_user_id"

    //key用户昵称
    const val KEY_USER_NICK_NAME = "key_nick_name"

    //key用户头像地址
    const val KEY_USER_ICON_URL = "key_icon_url"

    //vip到期
    const val KEY_USER_VIP_END_TIME = "KEY_USER_VIP_END_TIME"

    const val KEY_SERVER_ADDRESS = "KEY_SERVER_ADDRESS"

    const val CMSSDK_ADDRESS = "CMSSDK_ADDRESS"

    //搜索历史
    const val KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY"

    /**
     * Hawk is read with an empty-string default, so an absent key and a stored empty value both
     * fall back to SERVER_ADDRESS.
     */
    val serverAddress: String get() =//如果没值，就是默认值
        if (TextUtils.isEmpty(Hawk.get<String>(KEY_SERVER_ADDRESS, ""))) SERVER_ADDRESS else Hawk.get<String>(
            KEY_SERVER_ADDRESS, ""
        )

    fun clearServerAdress() {
        Hawk.delete(KEY_SERVER_ADDRESS)
    }

    /**
     * Falls back to SERVER_ADDRESS as well, not to a separate default of its own.
     */
    val cmssdkAddress: String get() =//如果没值，就是默认值
        if (TextUtils.isEmpty(Hawk.get<String>(CMSSDK_ADDRESS, ""))) SERVER_ADDRESS else Hawk.get<String>(
            CMSSDK_ADDRESS,
            ""
        )

    fun clearCmssdkAdress() {
        Hawk.delete(CMSSDK_ADDRESS)
    }

    var cmssdkAdress: String get() = cmssdkAddress; set(serverAdress) {
        Hawk.put(CMSSDK_ADDRESS, serverAdress)
    }

    /**
     * Stored under a key equal to the current SERVER_ADDRESS value rather than under one of the
     * KEY_ constants.
     */
    var configAddress: String get() =//如果没值，就是默认值
        if (TextUtils.isEmpty(Hawk.get<String>(SERVER_ADDRESS, ""))) SERVER_ADDRESS else Hawk.get<String>(
            SERVER_ADDRESS,
            ""
        ); set(configAddress) {
        Log.e("测试", configAddress)
        Hawk.put(SERVER_ADDRESS, configAddress)
    }

    fun clearConfigAddress() {
        Hawk.delete(SERVER_ADDRESS)
    }

    var serverAdress: String get() = serverAddress; set(serverAdress) {
        Hawk.put(KEY_SERVER_ADDRESS, serverAdress)
    }

    val userToken: String
        get() = Hawk.get<String>(KEY_TOKEN, "")

    //推荐码
    fun getRecommandCode() = UserPrefsUtils.getLoginInfo().recommand_code

    //用户id
    fun getUserId() =
        if (UserPrefsUtils.getLoginInfo().id == 0) "" else
            UserPrefsUtils.getLoginInfo().id.toString()

    //是否为正式用户
    fun isFormalUser() =
        UserPrefsUtils.getLoginInfo().enable_user


    //是否登陆
    fun isUserLogin() = if (UserPrefsUtils.getLoginInfo().id == 0) false else true

    //是否是vip
    @Throws(ParseException::class)
    fun isVip(): Boolean {
        val loginInfo: LoginInfoBean = UserPrefsUtils.getLoginInfo()
        var isVip = false
        // The id check short-circuits, so for a logged-out user (id 0) the expiry string is never
        // inspected.
        if (loginInfo.id != 0 && loginInfo.vip_expired_time?.isEmpty()!!.not()
        ) {
            val pattern = "yyyy-MM-dd HH:mm:ss"
            val sdf = SimpleDateFormat(pattern)
            // Throws ParseException if the stored text does not match the pattern; after is
            // strict, so an expiry equal to the current time does not count as VIP.
            val arriveTime: Date = sdf.parse(loginInfo.vip_expired_time)
            val nowTime = Date()
            isVip = arriveTime.after(nowTime)
        }
        return isVip
    }

    /**
     * @desc 记录设备的事件
     */
    fun getBaseRecordEvent(
        map: HashMap<String, String>
    ): HashMap<String, String> {
        // No copy is made: the caller's map is filled in place and the same instance is returned.
        val params = map
        params["device"] = "android"
        // Height comes first, so a 1080 by 1920 portrait screen gives 1920x1080.
        params["screen"] = "${ScreenUtils.getScreenHeight()}" + "x" + ScreenUtils.getScreenWidth()
        params["mobileType"] = DeviceUtils.getModel()
        params["sdkNo"] = DeviceUtils.getSDKVersionName()
        params["versionCode"] = "103"
        return params
    }
}
