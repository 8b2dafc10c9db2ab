/*
 * Holds id, name and pic strings, each empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class actorInfos (
    var id: String = "",
    var name: String = "",
    var pic: String = "",
    )
