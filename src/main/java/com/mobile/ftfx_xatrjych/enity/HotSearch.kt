/*
 * Mutable holder for a sort string and a title, both empty by default.
 */
package com.mobile.ftfx_xatrjych.enity

data class HotSearch(
    var sort: String = "",
    var title: String = ""
)
