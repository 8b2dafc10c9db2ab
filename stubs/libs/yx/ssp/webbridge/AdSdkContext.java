// Stand-in for the velderio SSP ad SDK (yx.ssp.webbridge.AdSdkContext): what SSPSdk.init was given.
package yx.ssp.webbridge;

import android.content.Context;

public final class AdSdkContext {
    private static Context context;
    private static String mediaId = "";

    private AdSdkContext() { }

    public static void init(Context appContext, String media) {
        context = appContext;
        mediaId = media == null ? "" : media;
    }

    public static Context getContext() {
        return context;
    }

    public static String getMediaId() {
        return mediaId;
    }

    public static String getDevId() {
        return "";
    }

    public static String getChannelId() {
        return "";
    }
}
