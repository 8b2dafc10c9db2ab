/*
 * Holds an app id and secret pair each for Android and iOS, all defaulting to empty strings.
 */
package com.mobile.ftfx_xatrjych.enity

data class Lebo(
    var androidAppid: String? = "",
    var androidAppsecret: String? = "",
    var iosAppid: String? = "",
    var iosAppsecret: String? = ""
)
