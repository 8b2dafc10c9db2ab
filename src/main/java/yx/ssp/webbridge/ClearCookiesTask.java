/*
 * Removes every cookie from the shared CookieManager, then flushes so the removal is written to
 * storage.
 */
package yx.ssp.webbridge;

import android.webkit.CookieManager;

class ClearCookiesTask implements Runnable {
    final AdWebHost owner;

    ClearCookiesTask(AdWebHost host) { owner = host; }

    @Override
    public void run() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
