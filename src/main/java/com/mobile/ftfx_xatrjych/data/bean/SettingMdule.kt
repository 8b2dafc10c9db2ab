/*
 * Gson-mapped settings data. Every constructor parameter has a default, so the class has a
 * no-argument constructor and fields the JSON omits keep these values. Nested beans hold the hots,
 * dialog, customer, proxy and videocfg objects.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 平台配置（/api/v2/setting 的 result，缓存为 ACache "AppConfig"）
 */
data class SettingMdule(
    val isOffline: Boolean = false,
    val websiteid: Int = 0,
    val dialog: DialogBean? = null,
    val customer: CustomerBean? = null,
    val proxy: ProxyBean? = null,
    val hots: List<HotsBean>? = null,
    val gjs: List<VideoGJBean>? = null,
    val pages: List<PageByIdBean> = listOf(),
    val videocfg: VideocfgBean? = null
) {
    data class HotsBean(
        val title: String = "",
        val sub_title: String = "",
        val sort_order: Int = 0,
        val vid: Long = 0
    )

    data class DialogBean(
        val adkey: String = "",
        val dialog_type: String = "",
        val dialog_title: String = "",
        val content: String = "",
        val btns: List<btnsClass>? = null,
        @SerializedName("published")
        val isPublished: Boolean = false
    )

    data class CustomerBean(
        val dialog_type: String = "",
        val dialog_title: String = "",
        val content: String = "",
        val content_url: String = "",
        val adkey: String = "",
        @SerializedName("published")
        val isPublished: Boolean = false
    )

    data class ProxyBean(
        val dialog_type: String = "",
        val dialog_title: String = "",
        val content: String = "",
        val content_url: String = "",
        val adkey: String = "",
        @SerializedName("published")
        val isPublished: Boolean = false
    )

    data class VideocfgBean(
        @SerializedName("vip")
        val isVip: Boolean = false,
        @SerializedName("not_try")
        val isNot_try: Boolean = false,
        val try_time: Int = 0
    )
}
