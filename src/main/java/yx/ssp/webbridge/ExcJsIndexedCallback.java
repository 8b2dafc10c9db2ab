/*
 * Reports a request result to the page by calling the named JavaScript function with the escaped
 * param, 1 or 0 for success or failure, the stored code, and the escaped text. For example, name
 * cb, param p, code 7 and result ok run cb('p',1,7,'ok').
 */
package yx.ssp.webbridge;

import com.velderio.ssp.base.listener.RequestCallback;

class ExcJsIndexedCallback implements RequestCallback {
    final AdWebHost owner;
    final String callbackName;
    final int code;
    final String param;

    ExcJsIndexedCallback(AdWebHost host, String name, String p, int c) {
        owner = host; callbackName = name; param = p; code = c;
    }

    @Override
    public void failed(String message) {
        owner.excJs(callbackName + "('" + JsStringEscaper.escape(param) + "',0," + code + ",'"
            + JsStringEscaper.escape(message) + "')");
    }

    @Override
    public void success(String result) {
        owner.excJs(callbackName + "('" + JsStringEscaper.escape(param) + "',1," + code + ",'"
            + JsStringEscaper.escape(result) + "')");
    }
}
