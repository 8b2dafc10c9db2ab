/*
 * Prop and text pair compared by value; both default to empty strings.
 */
package com.mobile.ftfx_xatrjych.enity

data class TextConfigEntity(var prop:String="",var text:String="")
