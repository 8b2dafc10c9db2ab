/*
 * Groups text, action and url strings, every one defaulting to an empty string.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class btnsClass(
    var text:String="",
    var action: String= "",
    var url: String =""
){

}
