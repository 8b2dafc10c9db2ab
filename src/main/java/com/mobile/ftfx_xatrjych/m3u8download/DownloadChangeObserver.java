/*
 * Watches one DownloadManager download and, on each content change, reads its bytes so far, total
 * size, URI and status, then posts them to the handler as a message with the status and a percent
 * progress. setDownloadId must be called before changes arrive, since the query filters by that
 * id. When the download succeeds, its URL is removed from DownloadUtils.URL_MAP.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.mobile.ftfx_xatrjych.utils.DownloadUtils;

/**
 * 监听下载进度，通过 Handler 发出进度消息
 */
public class DownloadChangeObserver extends ContentObserver {
    private DownloadManager downloadManager;
    /**
     * Stays 0 until setDownloadId is called, so earlier changes query id 0.
     */
    private int downloadId;
    private Handler handler;
    private Context context;
    /**以下字段是传出用的字段*/
    private int currentLength;
    private int totalLength;
    private String downloadUrl;
    private int status;

    public DownloadChangeObserver(Context context, Handler handler) {
        // Passing the handler to ContentObserver makes onChange run on that handler's thread.
        super(handler);
        this.handler = handler;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                currentLength = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                totalLength = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                downloadUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (handler != null) {
                    Message message = new Message();
                    message.what = 0x01;
                    int progress = 0;
                    // The total size can be unknown or zero, and this guard leaves progress at 0
                    // instead of dividing by it; for example, 512 of 2048 bytes gives 25.
                    if (totalLength > 0) {
                        progress = (int) (((float)currentLength) / ((float)totalLength) * 100);
                    }
                    message.arg1 = status;
                    message.arg2 = progress;
                    message.obj = downloadUrl;
                    handler.sendMessage(message);
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    /** 下载完成后，将url从map中移除掉 */
                    if (DownloadUtils.URL_MAP.containsKey(downloadUrl)){
                        DownloadUtils.URL_MAP.remove(downloadUrl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when a read throws, and the exception is only printed.
            if (null != cursor) {
                cursor.close();
            }
        }
    }
    /**
     * Call this before the observer is registered so the first change finds the right row.
     */
    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }
}
