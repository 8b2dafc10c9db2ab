/*
 * Appends one report line plus a newline to the current run's log file on the task executor; a
 * null file skips the write, and any error is only logged.
 */
package yx.ssp.reporting;

import com.velderio.ssp.base.tools.FileTextUtils;
import com.velderio.ssp.base.tools.Logger;

import java.io.File;

final class AppendLogTask implements Runnable {
    final String line;

    AppendLogTask(String s) { line = s; }

    @Override
    public void run() {
        try {
            File file = ReportManager.getLogFile();
            if (file == null) return;
            FileTextUtils.writeText(file, line + "\n", true);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
