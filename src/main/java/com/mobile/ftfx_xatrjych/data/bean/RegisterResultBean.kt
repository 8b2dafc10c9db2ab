/*
 * Mutable data class for a registration result; the four Any-typed fields default to a fresh plain
 * object, not null.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class RegisterResultBean(

    var enable_user: Boolean = false,
    var id: Int = 0,
    var lock: Boolean = false,
    var mobile: Any= Any(),
    var name: String= "",
    var recommand_code: String= "",
    var role: Any=Any(),
    var token: Any= Any(),
    var userType: String= "",
    var vip_expired_time: Any= Any(),
    var websiteid: Int = 0
)
