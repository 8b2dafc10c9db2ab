/*
 * Holds sign-up strings, and nothing here checks that password and repassword match.
 */
package com.mobile.ftfx_xatrjych.data.dto

data class RegisterDTO(
    var nick_name: String = "",
    var password: String = "",
    var promoter_code: String = "",
    var repassword: String = "",
    var username: String = ""
)
