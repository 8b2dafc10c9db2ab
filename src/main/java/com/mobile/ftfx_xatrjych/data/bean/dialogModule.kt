/*
 * Plain data holder for a dialog's buttons, text and flags; every field defaults to empty or
 * false, so it can be built without arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class dialogModule(
    var btns: List<btnsClass> = listOf(),
    var content: String = "",
    var published: Boolean = false,
    var dialog_title: String = "",
    var dialog_type: String = ""
)
