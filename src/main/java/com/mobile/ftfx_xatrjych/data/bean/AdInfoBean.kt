/*
 * Plain ad record with empty-string or zero defaults for every field.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class AdInfoBean(
    var action: String = "",
    var adkey: String = "",
    var photo: String = "",
    var sort_order: Int = 0,
    var targetid: String = "",
    var url: String = ""
)
