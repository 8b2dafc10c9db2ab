/*
 * Holds a list of strings, empty by default, so no-argument construction works.
 */
package com.mobile.ftfx_xatrjych.enity

data class AppConfigEntity(
    var platurls:  List<String> = emptyList()
)
