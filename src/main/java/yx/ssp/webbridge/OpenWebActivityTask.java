/*
 * Opens SSPWebActivity from the host's context, passing the content type, the data and the title
 * bar options as intent extras.
 */
package yx.ssp.webbridge;

import android.content.Intent;
import android.text.TextUtils;

import com.velderio.ssp.base.activity.SSPWebActivity;

class OpenWebActivityTask implements Runnable {
    final AdWebHost owner;
    final int type;
    final String data;
    final String title;
    final String titleBarColor;
    final boolean titleThemeWhite;
    final boolean showStatusView;
    final boolean showTitle;

    OpenWebActivityTask(AdWebHost host, int t, String d, String ttl,
                        String barColor, boolean white, boolean statusView, boolean showTtl) {
        owner = host; type = t; data = d; title = ttl; titleBarColor = barColor;
        titleThemeWhite = white; showStatusView = statusView; showTitle = showTtl;
    }

    @Override
    public void run() {
        // Returns without launching when the host's context check fails.
        if (!owner.checkContext()) return;
        Intent intent = new Intent(owner.getContext(), SSPWebActivity.class);
        intent.putExtra(SSPWebActivity.TYPE, type);
        intent.putExtra(SSPWebActivity.DATA, data);
        // A null or empty title or bar colour is left out, so the activity sees it as absent
        // rather than as an empty string.
        if (!TextUtils.isEmpty(title)) intent.putExtra(SSPWebActivity.TITLE, title);
        if (!TextUtils.isEmpty(titleBarColor)) intent.putExtra(SSPWebActivity.TITLE_BAR_BG_COLOR, titleBarColor);
        // The three boolean flags are always put, so false is sent explicitly.
        intent.putExtra(SSPWebActivity.TITLE_THEME_WHITE, titleThemeWhite);
        intent.putExtra(SSPWebActivity.SHOW_STATUS_VIEW, showStatusView);
        intent.putExtra(SSPWebActivity.SHOW_TITLE, showTitle);
        owner.getContext().startActivity(intent);
    }
}
