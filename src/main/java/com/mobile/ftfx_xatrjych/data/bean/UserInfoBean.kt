/*
 * Holds user profile values with empty, zero or false defaults; mobile is typed Any and defaults
 * to a bare Any instance.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class UserInfoBean(
    var cover: String = "",
    var level: Int = 0,
    var level_text: String = "",
    var mobile: Any = Any(),
    var nick_name: String = "",
    var vip: Boolean = false,
    var vip_expired_time: String = ""
)
