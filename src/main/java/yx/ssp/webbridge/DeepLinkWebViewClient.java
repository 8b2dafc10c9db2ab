/*
 * Lets the web view load URLs that start with one of three decoded prefixes and intercepts every
 * other URL as a deep link.
 */
package yx.ssp.webbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import yx.ssp.codec.StringLookup;
import yx.ssp.constants.ExtraKeys;

class DeepLinkWebViewClient extends WebViewClient {
    final InitWebViewTask owner;

    DeepLinkWebViewClient(InitWebViewTask task) { owner = task; }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(StringLookup.decode(ExtraKeys.WEB_URL_PREFIX))
            || url.startsWith(StringLookup.decode(ExtraKeys.WEB_URL_PREFIX_ALT))
            || url.startsWith(StringLookup.decode(ExtraKeys.WEB_URL_PREFIX_EXTRA))) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Any other scheme is treated as a deep link and reported to the host page.
        owner.owner.excJs("captureDeepLink('" + JsStringEscaper.escape(url) + "')");
        // Returning true keeps the web view from loading the link either way; the flag from
        // InitWebViewTask only decides whether an app is also opened.
        if (owner.openExternally) owner.owner.openAppByDeepLink(url);
        return true;
    }
}
