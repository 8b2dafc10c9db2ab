// Stand-in for the velderio SSP ad SDK (yx.ssp.webbridge.AdWebHost): the page host the web-bridge tasks work on:
// its activity, ad container and web view.
package yx.ssp.webbridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velderio.ssp.base.tools.Logger;

public class AdWebHost {
    WebView webView;
    private final Context context;
    private final ViewGroup adContainer;
    private ProgressDialog loadingDialog;

    public AdWebHost(Context context, ViewGroup adContainer, WebView webView) {
        this.context = context;
        this.adContainer = adContainer;
        this.webView = webView;
    }

    boolean checkContext() {
        if (!(context instanceof Activity)) return context != null;
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    Context getContext() {
        return context;
    }

    ViewGroup getAdContainer() {
        return adContainer;
    }

    void excJs(final String js) {
        if (webView == null) return;
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) webView.evaluateJavascript(js, null);
            }
        });
    }

    void openAppByDeepLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    void showLoadingDialog(String message) {
        if (!checkContext()) return;
        if (loadingDialog == null) loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
