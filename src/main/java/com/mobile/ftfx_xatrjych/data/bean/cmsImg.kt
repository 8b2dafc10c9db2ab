/*
 * Immutable record of four image strings plus a useTitle flag defaulting false.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class cmsImg(val id: String = "", val title: String = "", val picprop: String = "", val picUrl: String = "",val useTitle: Boolean = false)
