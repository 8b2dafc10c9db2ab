/*
 * Ad-load listener for banner ads whose error callback simply defers to AdLoadAdapter's default
 * handling.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.velderio.ssp.ad.listener.AdLoadAdapter

class VideoDisplayActivityLoadBannerAdClosure:AdLoadAdapter() {
    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
    }
}
