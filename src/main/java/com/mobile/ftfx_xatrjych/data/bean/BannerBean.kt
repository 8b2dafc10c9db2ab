/*
 * Wraps a mutable list of nested Banner entries, empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class BannerBean(
    var banners: MutableList<Banner> = ArrayList()

) {
    /**
     * All fields have defaults, so a no-argument constructor exists.
     */
    data class Banner(
        var action: String = "",
        var openin: Boolean = false,
        var photo: String = "",
        var sort_order: Int = 0,
        var target_object_id: String = "",
        var title: String = "",
        var url: String = ""
    )
}
