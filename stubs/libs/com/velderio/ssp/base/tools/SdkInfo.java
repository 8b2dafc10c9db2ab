// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.base.tools.SdkInfo): the device description sent with reports.
package com.velderio.ssp.base.tools;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfo {
    public static JSONObject getClientInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("os", "android");
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        return info;
    }
}
