/*
 * Turns a play page into a direct media url. startParse enables JavaScript and DOM storage,
 * installs a client that inspects each resource request, sets a 20 second timeout on the main
 * thread and loads the page. The finished flag is never cleared once set, so the BackListener
 * hears at most one of onSuccess or onError. Progress text is sent each time a page finishes
 * loading, showing the index counted from 1 out of size.
 */
package com.mobile.media.jiexi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Parses a play page: loads it in a hidden web view and watches the requests the page makes; the first one for a
 * media file (m3u8/mp4) is the play url. Gives up after {@link #TIMEOUT_MS}.
 */
public class JieXiWebView2 extends WebView {
    private static final long TIMEOUT_MS = 20_000;

    private final BackListener backListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Which candidate this parse is. It is passed back unchanged in onSuccess and shown counted
     * from 1 in the progress text.
     */
    private int index;
    /**
     * Set by the first outcome (media url found, timeout or destroy) and never cleared, so every
     * later result is dropped.
     */
    private boolean finished;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (finished) return;
            finished = true;
            backListener.onError();
        }
    };

    public JieXiWebView2(Context context, String url, BackListener backListener) {
        super(context);
        this.backListener = backListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void startParse(String url, int index, int size, boolean isIqiyiUrl) {
        this.index = index;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs off the main thread for each resource the page requests, including ones
                // started by scripts. Returning the default response lets the page load normally.
                onRequest(request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (!finished) backListener.onProgressUpdate("解析中 " + (JieXiWebView2.this.index + 1) + "/" + size);
            }
        });
        mainHandler.postDelayed(timeout, TIMEOUT_MS);
        loadUrl(url);
    }

    private void onRequest(final String requestUrl) {
        // Matches on the path only. A request ending in "/a.M3U8?t=1" is lowercased and cut at the
        // '?' to "/a.m3u8", which counts as a match.
        String path = requestUrl.toLowerCase();
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        if (!path.endsWith(".m3u8") && !path.endsWith(".mp4")) return;
        // The result is handed to the main thread, so finished and the listener are only touched
        // there. If several media requests arrive, only the first posted one reports.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finished) return;
                finished = true;
                // Cancelling the timeout here keeps onError from following a success.
                mainHandler.removeCallbacks(timeout);
                backListener.onSuccess(requestUrl, index);
            }
        });
    }

    @Override
    public void destroy() {
        // Marking finished before teardown stops a success that was already posted from reporting
        // after destroy.
        finished = true;
        mainHandler.removeCallbacks(timeout);
        super.destroy();
    }
}
