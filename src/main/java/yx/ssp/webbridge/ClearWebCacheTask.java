/*
 * Clears the host's web view cache, using the base web view's clearWebCache when the view has that
 * type and clearCache(true) otherwise; does nothing when there is no view.
 */
package yx.ssp.webbridge;

import android.webkit.WebView;

import com.velderio.ssp.base.widget.SSPBaseWebView;

class ClearWebCacheTask implements Runnable {
    final AdWebHost owner;

    ClearWebCacheTask(AdWebHost host) { owner = host; }

    @Override
    public void run() {
        if (owner.webView != null) {
            if (owner.webView instanceof SSPBaseWebView)
                ((SSPBaseWebView) owner.webView).clearWebCache();
            else
                owner.webView.clearCache(true);
        }
    }
}
