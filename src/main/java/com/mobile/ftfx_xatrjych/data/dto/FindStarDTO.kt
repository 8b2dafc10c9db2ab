/*
 * Pairs the paging values rows and skip with g and fc, all zero or empty by default.
 */
package com.mobile.ftfx_xatrjych.data.dto

data class FindStarDTO(
    var g: Int = 0,
    var fc: String = "",
    var rows: Int = 0,
    var skip: Int = 0
)
