/*
 * Holds one navigation entry: icons, name, sort value, visibility flag and Page.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Nav(
    val aicon: String,
    val default_show: Boolean,
    val icon: String,
    val id: Int,
    val name: String,
    val page: Page,
    val sort_order: Int
)
