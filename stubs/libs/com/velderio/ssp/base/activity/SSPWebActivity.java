// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.base.activity.SSPWebActivity): shows an ad's web page
// (the URL in DATA) under the given title.
package com.velderio.ssp.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velderio.ssp.base.widget.SSPBaseWebView;

public class SSPWebActivity extends Activity {
    public static final String TYPE = "type";
    public static final String DATA = "data";
    public static final String TITLE = "title";
    public static final String TITLE_BAR_BG_COLOR = "title_bar_bg_color";
    public static final String TITLE_THEME_WHITE = "title_theme_white";
    public static final String SHOW_STATUS_VIEW = "show_status_view";
    public static final String SHOW_TITLE = "show_title";

    private SSPBaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        webView = new SSPBaseWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String title = intent.getStringExtra(TITLE);
        if (intent.getBooleanExtra(SHOW_TITLE, true) && !TextUtils.isEmpty(title)) setTitle(title);
        String data = intent.getStringExtra(DATA);
        if (data != null) webView.loadUrl(data);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
