/*
 * Creates the ad client by reflection, with the host's context cast to an Activity, and requests
 * one ad of the given type for the ad id, passing a null listener in each case. Type 3 requests a
 * banner into the host's ad container, 2 an interaction ad, 8 a full-screen video, 4 a feed ad and
 * 5 a reward ad. Any other type creates the client but requests nothing.
 */
package yx.ssp.webbridge;

import android.app.Activity;
import android.view.ViewGroup;

import com.velderio.ssp.base.tools.Logger;

import java.lang.reflect.Method;

class LoadAdClientTask implements Runnable {
    final AdWebHost owner;
    final int adType;
    final String adId;

    LoadAdClientTask(AdWebHost host, int type, String id) {
        owner = host; adType = type; adId = id;
    }

    @Override
    public void run() {
        try {
            // The ad module is optional, so it is reached only through reflection.
            Class<?> adClientClz = Class.forName("com.velderio.ssp.ad.core.AdClient");
            Object adClient = adClientClz.getDeclaredConstructor(Activity.class)
                .newInstance((Activity) owner.getContext());
            Class<?> listenerClz = Class.forName("com.velderio.ssp.ad.listener.OnAdLoadListener");

            switch (adType) {
                case 3:
                    Method bm = adClientClz.getMethod("requestBannerAd", ViewGroup.class, String.class, listenerClz);
                    bm.invoke(adClient, owner.getAdContainer(), adId, null);
                    break;
                case 2:
                    Method im = adClientClz.getMethod("requestInteractionAd", String.class, listenerClz);
                    im.invoke(adClient, adId, null);
                    break;
                case 8:
                    Method fm = adClientClz.getMethod("requestFullScreenVideoAd", String.class, listenerClz);
                    fm.invoke(adClient, adId, null);
                    break;
                case 4:
                    Method fd = adClientClz.getMethod("requestFeedAd", String.class, listenerClz);
                    fd.invoke(adClient, adId, null);
                    break;
                case 5:
                    // The reward call takes its own callback type rather than the load listener,
                    // so that class is looked up separately.
                    Class<?> rewardClz = Class.forName("com.velderio.ssp.ad.listener.RewardVideoAdCallback");
                    Method rm = adClientClz.getMethod("requestRewardAd", String.class, rewardClz);
                    rm.invoke(adClient, adId, null);
                    break;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
