/*
 * Gathers the JSON lines from the log files of earlier runs into one events array. It wraps that
 * array with a request id, media, device and channel ids, client info and a timestamp, and posts
 * it to the log upload path. Files are matched to runs by parsing their names as millisecond
 * numbers. The list handed to DeleteFilesCallback is the same list that the loop trims, so a
 * successful post deletes only the files left in it.
 */
package yx.ssp.reporting;

import com.velderio.ssp.base.tools.FileTextUtils;
import com.velderio.ssp.base.tools.FileUtils;
import com.velderio.ssp.base.tools.Logger;
import com.velderio.ssp.base.tools.SdkInfo;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import yx.ssp.codec.StringLookup;
import yx.ssp.constants.ApiPaths;
import yx.ssp.constants.ExtraKeys;
import yx.ssp.constants.ReportKeys;
import yx.ssp.support.HttpPoster;
import yx.ssp.webbridge.AdSdkContext;

final class UploadLogsTask implements Runnable {
    @Override
    public void run() {
        try {
            List files = FileUtils.listFiles(ReportManager.getLogDir());
            // An empty or missing listing means nothing to send, so no request is made.
            if (files == null || files.isEmpty()) return;
            JSONArray events = new JSONArray();
            Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                try {
                    // A name that is not a number, or a line that is not valid JSON, lands in the
                    // inner catch: the rest of that file is skipped, events already added from it
                    // stay in the array, the file stays in the list, and the loop moves on.
                    long filename = Long.parseLong(file.getName());
                    long session = Long.parseLong(ReportManager.sessionTime);
                    // Only logs of earlier sessions are sent; the current session's file is left alone.
                    if (filename < session) {
                        List lines = FileTextUtils.readLines(file);
                        Iterator lineIt = lines.iterator();
                        while (lineIt.hasNext()) {
                            String line = (String) lineIt.next();
                            events.put(new JSONObject(line));
                        }
                    } else {
                        // Taken out so the success callback does not delete the current run's file
                        // or any newer one.
                        iterator.remove();
                    }
                } catch (Exception ignored) {}
            }
            JSONObject request = new JSONObject();
            request.put(StringLookup.decode(ReportKeys.REQUEST_ID), UUID.randomUUID().toString());
            request.put(StringLookup.decode(ExtraKeys.MEDIA_ID), AdSdkContext.getMediaId());
            request.put(StringLookup.decode(ExtraKeys.DEV_ID), AdSdkContext.getDevId());
            request.put(StringLookup.decode(ExtraKeys.CHANNEL_ID), AdSdkContext.getChannelId());
            request.put(StringLookup.decode(ReportKeys.SDK_VERSION), "4.5.0");
            request.put(StringLookup.decode(ReportKeys.CLIENT_INFO), SdkInfo.getClientInfo());
            request.put(StringLookup.decode(ExtraKeys.EVENTS), events);
            request.put(StringLookup.decode(ExtraKeys.TIMESTAMP), Calendar.getInstance().getTime().getTime());
            new HttpPoster().post(ApiPaths.LOG_UPLOAD, request.toString(), new DeleteFilesCallback(this, files));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
    }
}
