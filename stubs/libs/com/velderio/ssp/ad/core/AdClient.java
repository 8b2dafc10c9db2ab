// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.core.AdClient). There is no ad service here: every
// request is answered with a blank ad through the caller's listener (loaded, shown, then closed; a reward video
// also completes and reports its reward), on the main thread, so the app's own ad handling runs and screens go on.
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velderio.ssp.ad.bean.AdTypeResolver;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;

public class AdClient {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdClient(Activity activity) {
        this.activity = activity;
    }

    public void requestSplashAd(ViewGroup container, String adId, OnAdLoadListener listener) {
        answer(AdFormat.Splash, container, adId, listener);
    }

    public void requestInteractionAd(String adId, OnAdLoadListener listener) {
        answer(AdFormat.Interaction, null, adId, listener);
    }

    public void requestBannerAd(ViewGroup container, String adId, OnAdLoadListener listener) {
        answer(AdFormat.Banner, container, adId, listener);
    }

    public void requestExpressAd(String adId, OnAdLoadListener listener) {
        answer(AdFormat.Express, null, adId, listener);
    }

    public void requestFullScreenVideoAd(String adId, OnAdLoadListener listener) {
        answer(AdFormat.FullScreenVideo, null, adId, listener);
    }

    public void requestFeedAd(String adId, OnAdLoadListener listener) {
        answer(AdFormat.Feed, null, adId, listener);
    }

    public void requestRewardAd(String adId, final RewardVideoAdCallback callback) {
        final SSPAd ad = blankAd(AdFormat.RewardVideo, adId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.loadRewardAdSuc(ad);
                callback.playRewardVideoCompleted(ad.getAdType());
                callback.onReward(ad.getAdType());
            }
        });
    }

    private SSPAd blankAd(AdFormat format, String adId) {
        SSPAd ad = new SSPAd();
        ad.setAdId(adId);
        ad.setAdType(AdTypeResolver.resolveType(format, 0));
        ad.setTitle("");
        ad.setDesc("");
        if (activity != null) ad.setView(new View(activity));
        return ad;
    }

    private void answer(final AdFormat format, final ViewGroup container, String adId, final OnAdLoadListener listener) {
        final SSPAd ad = blankAd(format, adId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (container != null && ad.getView() != null) container.addView(ad.getView());
                if (listener != null) {
                    listener.onAdLoad(ad);
                    switch (format) {
                        case Splash: listener.loadSplashAdSuc(ad); break;
                        case Banner: listener.loadBannerAdSuc(ad); break;
                        case FullScreenVideo: listener.loadFullscreenVideoSuc(ad); break;
                        case Feed: listener.loadNativeAdSuc(ad); break;
                        default: break;
                    }
                    listener.onAdShow(ad);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        View view = ad.getView();
                        if (view != null && view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        if (listener != null) listener.onAdDismiss(ad);
                    }
                });
            }
        });
    }
}
