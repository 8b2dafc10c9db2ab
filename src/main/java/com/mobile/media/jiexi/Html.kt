/*
 * Holds a code string with a timeout that defaults to zero.
 */
package com.mobile.media.jiexi

data class Html(var code: String,
                var timeout: Int = 0)
