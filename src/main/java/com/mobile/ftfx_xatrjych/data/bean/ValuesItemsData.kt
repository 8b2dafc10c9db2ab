/*
 * Pairs a text label with an Int value, plus oldname and sortorder; all default to empty or zero.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class ValuesItemsData(
    var text: String = "",
    var value: Int = 0,
    var oldname: String = "",
    var sortorder: Int = 0
)
