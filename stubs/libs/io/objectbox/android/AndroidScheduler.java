// Stand-in for ObjectBox Android (io.objectbox.android.AndroidScheduler): tells observers on a Looper's thread.
package io.objectbox.android;

import android.os.Handler;
import android.os.Looper;

import io.objectbox.reactive.Scheduler;

public class AndroidScheduler extends Handler implements Scheduler {
    private static AndroidScheduler mainThread;

    public AndroidScheduler(Looper looper) {
        super(looper);
    }

    public static synchronized Scheduler mainThread() {
        if (mainThread == null) mainThread = new AndroidScheduler(Looper.getMainLooper());
        return mainThread;
    }

    /**
     * ObjectBox's Scheduler.run takes a RunWithParam and its argument; this stub takes a plain
     * Runnable.
     */
    @Override
    public void run(Runnable task) {
        post(task);
    }
}
