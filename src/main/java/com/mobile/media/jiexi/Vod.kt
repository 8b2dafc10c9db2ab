/*
 * Holds a url with a click_url, both mutable non-null strings.
 */
package com.mobile.media.jiexi

data class Vod(var url: String, var click_url: String)
