/*
 * Value-compared entry holding type, title, photo, sortOrder and two boolean flags.
 */
package com.mobile.ftfx_xatrjych.enity

data class
btnGroupModule(
    var enabled: Boolean=false,
    var defaultIcon: Boolean=false,
    var type: String= "",
    var photo: String= "",
    var sortOrder: Int=0,
    var defaultTitle: String= ""
)
