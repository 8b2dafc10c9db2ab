/*
 * Holds two mutable string fields, adkey and adid, both defaulting to empty.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class adversModule(
    var adkey:String ="",
    var adid: String ="",
){

}
