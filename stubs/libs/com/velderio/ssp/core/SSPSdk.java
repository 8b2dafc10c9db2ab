// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.core.SSPSdk): init records the app context and media id.
package com.velderio.ssp.core;

import android.content.Context;

import yx.ssp.webbridge.AdSdkContext;

public class SSPSdk {
    public static void init(Context context, String mediaId, boolean debug) {
        AdSdkContext.init(context.getApplicationContext(), mediaId);
    }
}
