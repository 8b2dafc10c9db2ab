/*
 * Wraps a mutable Item list, empty by default, under a val.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class BannerNotice(
    val items: MutableList<Item> = mutableListOf(),
)
