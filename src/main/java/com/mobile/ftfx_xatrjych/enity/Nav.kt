/*
 * Holds a name, icons, sort order and show flag, plus a nested Page that defaults to an empty one.
 */
package com.mobile.ftfx_xatrjych.enity

data class Nav(
    var aicon: String? = null,
    var default_show: Boolean = false,
    var icon: String? = null,
    var id: Int = 0,
    var name: String = "",
    var page: Page = Page(),
    var sort_order: Int = 0
)
