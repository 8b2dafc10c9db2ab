/*
 * Runnable that reloads the host's current WebView page, and does nothing when the host has no
 * WebView.
 */
package yx.ssp.webbridge;

import android.webkit.WebView;

class ReloadWebViewTask implements Runnable {
    final AdWebHost owner;

    ReloadWebViewTask(AdWebHost host) { owner = host; }

    @Override
    public void run() { if (owner.webView != null) owner.webView.reload(); }
}
