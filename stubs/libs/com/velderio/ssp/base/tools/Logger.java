// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.base.tools.Logger): writes SDK errors to the Android log.
package com.velderio.ssp.base.tools;

import android.util.Log;

public class Logger {
    public static void error(String message) {
        Log.e("SSPSdk", String.valueOf(message));
    }
}
