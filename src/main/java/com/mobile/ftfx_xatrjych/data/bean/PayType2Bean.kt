/*
 * Carries a single url string, which is empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class PayType2Bean(
    var url: String = ""
)
