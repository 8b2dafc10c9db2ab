/*
 * Pairs username and password strings, both empty by default.
 */
package com.mobile.ftfx_xatrjych.data.dto

data class LoginDTO(
    var password: String = "",
    var username: String = ""
)
