/*
 * Runnable that, when run, deletes all data held by the shared WebStorage singleton, such as
 * localStorage.
 */
package yx.ssp.webbridge;

import android.webkit.WebStorage;

class ClearWebStorageTask implements Runnable {
    final AdWebHost owner;

    ClearWebStorageTask(AdWebHost host) { owner = host; }

    @Override
    public void run() { WebStorage.getInstance().deleteAllData(); }
}
