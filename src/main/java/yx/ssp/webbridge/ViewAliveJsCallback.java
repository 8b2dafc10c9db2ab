/*
 * Sends the request result to the named JavaScript function in the same shape as the plain
 * callback. Failures are dropped when the host has no web view, and successes are dropped when the
 * callback name is null or empty.
 */
package yx.ssp.webbridge;

import android.text.TextUtils;

import com.velderio.ssp.base.listener.RequestCallback;

class ViewAliveJsCallback implements RequestCallback {
    final AdWebHost owner;
    final String callbackName;
    final String param;

    ViewAliveJsCallback(AdWebHost host, String name, String p) {
        owner = host; callbackName = name; param = p;
    }

    @Override
    public void failed(String message) {
        if (owner.webView != null)
            owner.excJs(callbackName + "('" + JsStringEscaper.escape(param) + "',0,'"
                + JsStringEscaper.escape(message) + "')");
    }

    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(callbackName))
            owner.excJs(callbackName + "('" + JsStringEscaper.escape(param) + "',1,'"
                + JsStringEscaper.escape(result) + "')");
    }
}
