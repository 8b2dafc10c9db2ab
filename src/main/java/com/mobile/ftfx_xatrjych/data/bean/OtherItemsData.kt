/*
 * Holds an item's type and text plus hot and enabled flags, all defaulting empty or false.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class OtherItemsData(
    var type:String="",
    var text:String="",
    var hot:Boolean=false,
    var enabled:Boolean=false,
)
