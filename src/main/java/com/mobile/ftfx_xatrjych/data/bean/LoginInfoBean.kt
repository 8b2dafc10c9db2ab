/*
 * Holds a user's login details, such as token, role, lock and enable flags, and a VIP expiry kept
 * as a string; every field has a default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class LoginInfoBean(
    var enable_user:Boolean = false,
    var id:Int = 0,
    var lock:Boolean = false,
    var mobile:String = "",
    var name:String = "",
    var recommand_code:String = "",
    var role:String = "",
    var token:String = "",
    var userType:String = "",
    var vip_expired_time:String = "",
    var websiteid:Int = 0
)
