/*
 * Holds several string fields, an integer code and a nested dataModule, all defaulting to empty or
 * zero.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class GjsDataModule(
        var ckflv: String = "",
        var play: String = "",
        var url: String = "",
        var msg: String = "",
        var http: String = "",
        var code: Int = 0,
        var data: dataModule = dataModule()
)
