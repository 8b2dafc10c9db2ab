/*
 * Stores url and name strings plus an untyped header, defaulting to a plain Any instance.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class dataModule(
    var url:String="",
    var name: String = "",
    var header: Any = Any()
)
