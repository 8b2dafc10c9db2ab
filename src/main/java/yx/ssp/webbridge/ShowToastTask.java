/*
 * Shows a toast with the message on the host's context, long or short by the flag, and shows
 * nothing when the context check fails.
 */
package yx.ssp.webbridge;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final AdWebHost owner;
    final String message;
    final boolean longDuration;

    ShowToastTask(AdWebHost host, String msg, boolean longDur) {
        owner = host; message = msg; longDuration = longDur;
    }

    @Override
    public void run() {
        if (owner.checkContext())
            Toast.makeText(owner.getContext(), message,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
