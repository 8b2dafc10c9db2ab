// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.listener.OnAdLoadListener): the callbacks an ad request reports.
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPAd;

public interface OnAdLoadListener {
    default void onAdLoad(SSPAd ad) { }

    default void onAdShow(SSPAd ad) { }

    default void onAdClick(SSPAd ad) { }

    default void onAdDismiss(SSPAd ad) { }

    default void onError(int code, String msg) { }

    default void onStatus(int adType, int adSource, int status, String msg) { }

    default void loadSplashAdSuc(SSPAd ad) { }

    default void loadSplashAdFail(String msg) { }

    default void loadBannerAdSuc(SSPAd ad) { }

    default void loadBannerAdFail(String msg) { }

    default void loadFullscreenVideoSuc(SSPAd ad) { }

    default void loadFullscreenVideoAdFail(String msg) { }

    default void loadNativeAdSuc(SSPAd ad) { }

    default void loadNativeAdFail(String msg) { }
}
