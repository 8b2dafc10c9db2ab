/*
 * Enum singleton that starts parses. Each request builds a JieXiWebView2 on the application
 * context, hands it the caller's BackListener to receive results, and records it in a list.
 * stopGet later destroys every recorded view and empties the list.
 */
package com.mobile.media.jiexi;

import com.mobile.ftfx_xatrjych.common.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public enum JieXiUtils2 {
    INSTANCE;

    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 10, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(100));
    private List<JieXiWebView2> webViewList = new ArrayList<>();
    private HashSet<Integer> failSet = new HashSet<>();


    /**
     * Each call adds another view to the list, and none is removed until stopGet.
     */
    public void getPlayUrl(String url, int index, final BackListener backListener, final int type) {
        // index and type are ignored; the whole url is parsed by a single web view
        getPlayUrlByWebView(url, "", 0, 1, backListener, false);
    }

    private void getPlayUrlByWebView(String url, String mixedParseJx, int index, int size, final BackListener backListener, boolean isIqiyiUrl) {
        final JieXiWebView2 webView = new JieXiWebView2(App.Instance.getApplicationContext(), url, backListener);
        // The page parsed is url with mixedParseJx appended, so the empty suffix leaves url
        // unchanged.
        webView.startParse(url + mixedParseJx, index, size, isIqiyiUrl);
        webViewList.add(webView);
    }

    public void stopGet() {
        for (JieXiWebView2 jieXiWebView : webViewList) {
            jieXiWebView.destroy();
        }
        // Cleared so a later stopGet does not destroy these views a second time.
        webViewList.clear();
    }

    private ArrayList<String> getUrlList(String url) {
        ArrayList<String> urls = new ArrayList<>();
        // Splits on commas: "a,b" gives [a, b], while "a," gives [a] because split drops trailing
        // empty strings.
        if (url.contains(",")) {
            String[] split = url.split(",");
            for (String s : split) {
                urls.add(s);
            }
        } else {
            urls.add(url);
        }

        return urls;
    }
}
