// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.base.widget.SSPBaseWebView): the SDK's web view.
package com.velderio.ssp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SSPBaseWebView extends WebView {
    public SSPBaseWebView(Context context) {
        super(context);
    }

    public SSPBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearWebCache() {
        clearCache(true);
        clearHistory();
    }
}
