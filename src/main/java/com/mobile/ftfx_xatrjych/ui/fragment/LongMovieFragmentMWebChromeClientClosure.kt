/*
 * A WebChromeClient that passes received page titles unchanged to AgentWeb's base handling.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.webkit.WebView
import com.just.agentweb.WebChromeClient

class LongMovieFragmentMWebChromeClientClosure :WebChromeClient(){
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
