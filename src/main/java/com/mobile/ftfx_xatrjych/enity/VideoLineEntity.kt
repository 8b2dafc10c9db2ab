/*
 * Video line entry: a name plus mutable selection and vip-line flags.
 */
package com.mobile.ftfx_xatrjych.enity

class VideoLineEntity(
    var isSelect: Boolean = false,
    var name: String = "",
    var isVipLine: Boolean = false
)
