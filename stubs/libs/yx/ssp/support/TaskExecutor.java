// Stand-in for the velderio SSP ad SDK (yx.ssp.support.TaskExecutor): runs the SDK's file and report work on one
// background thread.
package yx.ssp.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ssp-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskExecutor() { }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
