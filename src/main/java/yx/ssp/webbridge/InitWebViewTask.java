/*
 * Builds a new web view on the host's context, turns on JavaScript, DOM storage, file and database
 * access, script-opened windows and zoom, and loads the URL. DeepLinkWebViewClient watches
 * navigation and reads the openExternally flag.
 */
package yx.ssp.webbridge;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

class InitWebViewTask implements Runnable {
    final AdWebHost owner;
    final boolean openExternally;
    final String url;

    InitWebViewTask(AdWebHost host, boolean openExt, String link) {
        owner = host; openExternally = openExt; url = link;
    }

    @Override
    public void run() {
        // Nothing is created when the host reports its context unusable.
        if (!owner.checkContext()) return;
        WebView wv = new WebView(owner.getContext());
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Third-party cookie and mixed-content settings exist only from API 21, so older devices
        // skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new DeepLinkWebViewClient(this));
        wv.loadUrl(url);
    }
}
