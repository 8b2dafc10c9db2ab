/*
 * Started service that forwards download intents to the M3U8Downloader singleton and relays its
 * callbacks as sticky MessageEvents, with one type constant per state. onCreate installs the
 * listener before any command arrives, since a Service runs onCreate before onStartCommand.
 * Binding is not supported.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.mobile.ftfx_xatrjych.data.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 运行 m3u8 下载的服务。
 * 启动参数 download_url：要下载的地址；带 flag 时总是加入下载队列，不带 flag 时正在下载的会被暂停（点击切换）。
 * 下载状态以 MessageEvent（option 为 M3U8Task）的粘性事件发出，下载完成的剧集移入已下载列表。
 */
public class DownloadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Installs this listener on the shared downloader, replacing any other set before it.
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(new OnM3U8DownloadListener() {
            @Override
            public void onDownloadPending(M3U8Task task) {
                // postSticky keeps only the latest event per class, and every state uses
                // MessageEvent, so a subscriber registering later sees just the most recent state
                // of whichever task posted last.
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.DOWNLOADINGPending, task));
            }

            @Override
            public void onDownloadProgress(M3U8Task task) {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.DOWNLOADING, task));
            }

            @Override
            public void onDownloadSuccess(M3U8Task task) {
                DownLoadingUtil.getSaveLoadingHistory(DownloadService.this, task, "");
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.DOWNLOADINGSCUSS, task));
            }

            @Override
            public void onDownloadPause(M3U8Task task) {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.DOWNLOADINGPause, task));
            }

            @Override
            public void onDownloadError(M3U8Task task, Throwable errorMsg) {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.DOWNLOADINGPError, task));
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("download_url");
        if (!TextUtils.isEmpty(url)) {
            M3U8Downloader downloader = M3U8Downloader.getInstance();
            // With no flag and the URL already downloading, it cancels; if it isn't downloading,
            // or any flag value is present, even an empty one, it downloads. Null intents and
            // empty URLs do nothing.
            if (intent.getStringExtra("flag") == null && downloader.isDownloading(url)) {
                downloader.cancel(url);
            } else {
                downloader.download(url);
            }
        }
        // If the process is killed, the service is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
