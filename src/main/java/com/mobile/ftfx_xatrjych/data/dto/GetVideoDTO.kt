/*
 * Combines the paging values rows and skip, a key, panelName and t with a list of Filter entries.
 */
package com.mobile.ftfx_xatrjych.data.dto

data class GetVideoDTO(
    var filters: List<Filter> = listOf(),
    var key: String = "",
    var panelName: String = "",
    var rows: Int = 0,
    var skip: Int = 0,
    var t: String = ""
) {
    /**
     * A Filter carries a nullable single pvalue alongside a pvalues list, and nothing stops both
     * from being set.
     */
    data class Filter(
        var pvalue: String? = null,
        var pvalues: List<String> = listOf(),
        var type: String = ""
    )
}
