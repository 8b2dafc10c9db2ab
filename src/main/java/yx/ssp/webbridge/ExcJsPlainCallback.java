/*
 * Same reply shape as the indexed callback but without a code: name cb, param p and result ok run
 * cb('p',1,'ok'), and a failure passes 0 with the escaped error message.
 */
package yx.ssp.webbridge;

import com.velderio.ssp.base.listener.RequestCallback;

class ExcJsPlainCallback implements RequestCallback {
    final AdWebHost owner;
    final String callbackName;
    final String param;

    ExcJsPlainCallback(AdWebHost host, String name, String p) {
        owner = host; callbackName = name; param = p;
    }

    @Override
    public void failed(String message) {
        owner.excJs(callbackName + "('" + JsStringEscaper.escape(param) + "',0,'"
            + JsStringEscaper.escape(message) + "')");
    }

    @Override
    public void success(String result) {
        owner.excJs(callbackName + "('" + JsStringEscaper.escape(param) + "',1,'"
            + JsStringEscaper.escape(result) + "')");
    }
}
