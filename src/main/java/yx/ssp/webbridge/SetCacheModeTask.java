/*
 * Applies the given WebSettings cache mode to the host's web view, skipping it when no view
 * exists.
 */
package yx.ssp.webbridge;

import android.webkit.WebView;

class SetCacheModeTask implements Runnable {
    final AdWebHost owner;
    final int cacheMode;

    SetCacheModeTask(AdWebHost host, int mode) { owner = host; cacheMode = mode; }

    @Override
    public void run() {
        if (owner.webView != null)
            owner.webView.getSettings().setCacheMode(cacheMode);
    }
}
