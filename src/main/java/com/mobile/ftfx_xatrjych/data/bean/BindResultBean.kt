/*
 * Mutable data class whose cover field defaults to a bare Any object.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class BindResultBean(
    var cover: Any = Any(),
    var createDate: String = "",
    var details: String = "",
    var id: Int = 0,
    var pname: String = "",
    var vipday: Int = 0
) {
}
