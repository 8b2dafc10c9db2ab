/*
 * Holds a named source URL with oks entries, two apiHeaders lists, play key and property, sort
 * order, header type, XPath and split strings, and a flag.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoGJBean(
    var name: String="",
    var url: String="",
    var oks: List<oks> = emptyList(),
    var apiheaders:List<apiHeaders> = emptyList(),
    var headers:List<apiHeaders> = emptyList(),
    var  play_key: String="",
    var play_prop: String="",
    var sort_order: Int = 0,
    var header_type: String="",
    var header_xpath: String="",
    var header_split_1: String="",
    var header_split_2: String="",
    var isFlag: Boolean =false,
)
