/*
 * Decides where report logs live and hands both appending and uploading to TaskExecutor. Each run
 * writes to one file, named after the time this class was loaded, in a log folder under the
 * external cache directory, or under the internal cache directory when external is null.
 */
package yx.ssp.reporting;

import java.io.File;
import java.io.IOException;

import yx.ssp.codec.StringLookup;
import yx.ssp.constants.ReportKeys;
import yx.ssp.support.TaskExecutor;
import yx.ssp.webbridge.AdSdkContext;

public class ReportManager {
    /**
     * Set once per class load, so all lines of one run share a file and UploadLogsTask can spot
     * older files by comparing names as numbers.
     */
    static final String sessionTime = System.currentTimeMillis() + "";

    public static void uploadCachedLogs() { TaskExecutor.execute(new UploadLogsTask()); }

    static File getLogFile() throws IOException {
        String logDir = getLogDir();
        File file = new File(logDir);
        if (!file.exists()) file.mkdirs();
        File logFile = new File(logDir, sessionTime);
        boolean exists = logFile.exists();
        if (!exists) exists = logFile.createNewFile();
        if (!exists) return null;
        return logFile;
    }

    static String getLogDir() {
        String base = AdSdkContext.getContext().getExternalCacheDir() == null
            ? AdSdkContext.getContext().getCacheDir().getAbsolutePath()
            : AdSdkContext.getContext().getExternalCacheDir().getAbsolutePath();
        return base + StringLookup.decode(ReportKeys.LOG_DIR);
    }

    public static void appendLog(String line) { TaskExecutor.execute(new AppendLogTask(line)); }
}
