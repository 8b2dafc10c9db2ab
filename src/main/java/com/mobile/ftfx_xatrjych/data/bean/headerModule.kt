/*
 * Holds two string values, each empty until assigned, with no checking of their content.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class headerModule(
    var UserAgent: String = "",
    var Referer: String = ""
)
