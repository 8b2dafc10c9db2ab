/*
 * Handles the reply to the log upload: on success it deletes each file in the list it was given,
 * and on failure it leaves them on disk for a later upload pass.
 */
package yx.ssp.reporting;

import com.velderio.ssp.base.listener.RequestCallback;
import com.velderio.ssp.base.tools.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class DeleteFilesCallback implements RequestCallback {
    final UploadLogsTask owner;
    final List files;

    DeleteFilesCallback(UploadLogsTask task, List list) {
        owner = task; files = list;
    }

    @Override
    public void failed(String message) { }

    @Override
    public void success(String result) {
        Iterator it = files.iterator();
        while (it.hasNext()) { FileUtils.delete((File) it.next()); }
    }
}
