/*
 * Ad load listener whose show and error callbacks only forward to the AdLoadAdapter base, adding
 * no behavior of its own.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.listener.AdLoadAdapter

class MainActivityAdClientCpClosure : AdLoadAdapter() {

    override fun onAdShow(sspAd: SSPAd) {
        super.onAdShow(sspAd)
    }

    override fun onError(errorCode: Int, errorReason: String) {
        super.onError(errorCode, errorReason)
    }
}
