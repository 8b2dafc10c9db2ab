/*
 * Version record where only filepath is nullable, starting null; every other field has a non-null
 * default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class AppVersionBean(
    var content: String ="",
    var must_update: Boolean=false,
    var no: Int = 0,
    var trueurl: Any=Any(),
    var type: String="",
    var url: String="",
    var filepath: String? =null,
    var version_name: String=""
)
