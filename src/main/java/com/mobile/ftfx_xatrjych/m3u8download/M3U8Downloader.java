/*
 * Downloads an HLS playlist with its segments and keys into a folder named by the URL's MD5 under
 * the configured save directory, then writes local.m3u8 pointing at the local files. download()
 * records a task and queues runTask on a single-thread executor, so downloads run one after
 * another. runTask follows a master playlist to its first variant, rewrites segment and key URIs
 * to local names, fetches the parts on a fixed pool and reports to the listener. The tasks and
 * futures maps, guarded by this object's lock, mark live task objects. Parts already on disk are
 * skipped, so a URL that is queued again resumes.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * m3u8 下载器：取得播放列表，把分片（和密钥）下载到保存目录下以地址 MD5 命名的文件夹，
 * 写出引用本地文件的 local.m3u8。任务排队，一次下载一个，每个任务用 threadCount 个线程下载分片。
 */
public class M3U8Downloader {
    private static final String TAG = "M3U8Downloader";
    private static final String LOCAL_M3U8 = "local.m3u8";
    /**
     * Created lazily by getInstance under the class lock; every caller shares this one downloader
     * and its queue.
     */
    private static M3U8Downloader instance;

    /**
     * One client serves both playlist and part requests: 15 s to connect and 30 s between reads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * A single thread runs the tasks, so a task queued by a second download() waits until the
     * running runTask returns.
     */
    private final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    /** 排队中和下载中的任务 */
    private final Map<String, M3U8Task> tasks = new HashMap<>();
    /**
     * Keyed by the same URL as tasks, with entries added and removed together under this object's
     * lock; cancel uses the future to stop a queued or running task.
     */
    private final Map<String, Future<?>> futures = new HashMap<>();
    /**
     * Volatile, and each caller copies it to a local first so the null check and the call see the
     * same listener.
     */
    private volatile OnM3U8DownloadListener listener;

    private M3U8Downloader() {
    }

    public static synchronized M3U8Downloader getInstance() {
        if (instance == null) {
            instance = new M3U8Downloader();
        }
        return instance;
    }

    public void setOnM3U8DownloadListener(OnM3U8DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 加入下载队列（已在队列中则忽略）
     */
    public synchronized void download(String url) {
        // Empty URLs and URLs already queued or running are ignored; a finished or failed task
        // leaves the map, so the same URL can be queued again.
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        final M3U8Task task = new M3U8Task(url);
        task.setState(M3U8Task.PENDING);
        // The task must be in the map before runTask runs, because runTask returns at once unless
        // isActive finds this same object under the URL.
        tasks.put(url, task);
        OnM3U8DownloadListener l = listener;
        if (l != null) l.onDownloadPending(task);
        futures.put(url, taskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                runTask(task);
            }
        }));
    }

    /**
     * 是否在队列中或正在下载
     */
    public synchronized boolean isDownloading(String url) {
        return tasks.containsKey(url);
    }

    /**
     * 取消（暂停）任务，已下载的分片保留
     */
    public void cancel(String url) {
        M3U8Task task;
        synchronized (this) {
            // Both entries are removed under the lock, so runTask's isActive checks see the task
            // gone; an unknown URL returns without any callback.
            task = tasks.remove(url);
            Future<?> future = futures.remove(url);
            if (task == null) {
                return;
            }
            // cancel(true) keeps a queued task from starting or interrupts a running one, whose
            // part.get() then throws InterruptedException; finished part files stay on disk.
            future.cancel(true);
            task.setState(M3U8Task.PAUSE);
        }
        OnM3U8DownloadListener l = listener;
        if (l != null) l.onDownloadPause(task);
    }

    public void cancel(List<String> urls) {
        for (String url : urls) {
            cancel(url);
        }
    }

    /**
     * 取消任务并删除它下载的文件
     */
    public void cancelAndDelete(String url, OnDeleteTaskListener listener) {
        cancelAndDelete(Collections.singletonList(url), listener);
    }

    public void cancelAndDelete(final List<String> urls, final OnDeleteTaskListener listener) {
        // Runs on a new thread, so the callbacks come off the caller's thread: onStart first, then
        // onSuccess, onFail or onError.
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                try {
                    boolean deleted = true;
                    for (String url : urls) {
                        // Each URL is cancelled before its folder is cleared; a folder that was
                        // never created counts as deleted.
                        cancel(url);
                        File dir = getTaskDir(url);
                        if (dir != null && dir.exists()) {
                            // The &= keeps false once any folder fails, e.g. true, false, true
                            // ends false and onFail is called.
                            deleted &= MUtils.clearDir(dir);
                        }
                    }
                    if (deleted) {
                        listener.onSuccess();
                    } else {
                        listener.onFail();
                    }
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }).start();
    }

    /**
     * 是否已下载完成
     */
    public boolean checkM3U8IsExist(String url) {
        String path = getM3U8Path(url);
        // local.m3u8 appears only through the rename at the end of runTask, after every part has
        // been fetched.
        return path != null && new File(path).exists();
    }

    /**
     * 下载完成后本地 m3u8 文件的路径
     */
    public String getM3U8Path(String url) {
        File dir = getTaskDir(url);
        return dir == null ? null : new File(dir, LOCAL_M3U8).getPath();
    }

    /**
     * The same URL always maps to the same 32-character hex folder, which lets a later run find
     * the parts already saved.
     */
    private File getTaskDir(String url) {
        String saveDir = M3U8DownloaderConfig.getSaveDir();
        if (saveDir == null || url == null) {
            return null;
        }
        return new File(saveDir, StringUtils.String2MD5(url));
    }

    private synchronized boolean isActive(M3U8Task task) {
        // Identity, not equality: a URL cancelled and queued again holds a new task object, so the
        // old run sees false and stops reporting.
        return tasks.get(task.getUrl()) == task;
    }

    private void runTask(final M3U8Task task) {
        // A task cancelled while it was queued has already left the map, so the run ends without
        // callbacks.
        if (!isActive(task)) {
            return;
        }
        String url = task.getUrl();
        ExecutorService pool = null;
        try {
            final File dir = getTaskDir(url);
            if (dir == null) {
                throw new IllegalStateException("M3U8DownloaderConfig save dir is not set");
            }
            // 播放列表；主列表（多码率）取第一个子列表
            HttpUrl playlistUrl = HttpUrl.get(url);
            String playlist = fetchString(playlistUrl);
            // Null for a media playlist; otherwise the variant URI is resolved against the master
            // URL, and only this one level is followed.
            String variant = firstVariant(playlist);
            if (variant != null) {
                playlistUrl = playlistUrl.resolve(variant);
                playlist = fetchString(playlistUrl);
            }
            // Checked after variant resolution, so the playlist that is actually parsed must start
            // with the tag.
            if (!playlist.trim().startsWith("#EXTM3U")) {
                throw new IOException("not a m3u8 playlist: " + url);
            }
            // 分片和密钥改为本地文件名
            final List<HttpUrl> remotes = new ArrayList<>();
            // remotes and names are parallel lists, and index i of both is downloaded into
            // dir/names[i].
            final List<String> names = new ArrayList<>();
            StringBuilder local = new StringBuilder();
            // Lines are trimmed, which also drops a trailing carriage return, and blank lines are
            // left out of local.m3u8.
            for (String raw : playlist.split("\n")) {
                String line = raw.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.startsWith("#EXT-X-KEY") && line.contains("URI=\"")) {
                    // The 5 skips the five characters of URI=" so start is the first character of
                    // the URI; other attributes such as METHOD stay in the rewritten line.
                    int start = line.indexOf("URI=\"") + 5;
                    int end = line.indexOf('"', start);
                    // Keys and segments share one counter taken from names.size(): a key line
                    // followed by two segments gives key0.key, 1.ts and 2.ts.
                    String name = "key" + names.size() + ".key";
                    remotes.add(playlistUrl.resolve(line.substring(start, end)));
                    names.add(name);
                    line = line.substring(0, start) + name + line.substring(end);
                } else if (!line.startsWith("#")) {
                    String name = names.size() + ".ts";
                    remotes.add(playlistUrl.resolve(line));
                    names.add(name);
                    line = name;
                }
                local.append(line).append('\n');
            }
            // Created only after the playlist has parsed, so a bad address leaves no empty folder
            // behind.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }

            task.setState(M3U8Task.DOWNLOADING);
            final int total = names.size();
            final AtomicInteger done = new AtomicInteger();
            final AtomicLong bytes = new AtomicLong();
            final long startTime = System.currentTimeMillis();
            // At least one thread, even when the configured count is zero or negative.
            pool = Executors.newFixedThreadPool(Math.max(1, M3U8DownloaderConfig.getThreadCount()));
            List<Future<?>> parts = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                final HttpUrl remote = remotes.get(i);
                final File file = new File(dir, names.get(i));
                parts.add(pool.submit(new Callable<Void>() {
                    @Override
                    public Void call() throws IOException {
                        // An existing file counts as finished because fetchFile only creates it by
                        // renaming a complete .tmp file.
                        if (!file.exists()) {
                            fetchFile(remote, file);
                        }
                        // Locking on the task makes the counter, the size and the callback move
                        // together, so progress reported from different pool threads never goes
                        // backwards.
                        synchronized (task) {
                            // Bytes of skipped files are counted too, so after a resume the speed
                            // includes data that was already on disk.
                            long size = bytes.addAndGet(file.length());
                            int count = done.incrementAndGet();
                            if (isActive(task)) {
                                // Progress is a fraction of parts, not bytes: 3 of 12 parts gives
                                // 0.25.
                                task.setProgress(count / (float) total);
                                task.setTotalSize(size);
                                // Elapsed time is at least 1 ms to avoid dividing by zero;
                                // 2,000,000 bytes after 4,000 ms gives 500,000 bytes per second.
                                long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                                task.setSpeed(size * 1000 / elapsed);
                                OnM3U8DownloadListener l = listener;
                                if (l != null) l.onDownloadProgress(task);
                            }
                        }
                        return null;
                    }
                }));
            }
            // Waits in submission order; the first failed part rethrows as ExecutionException, and
            // a cancel interrupts this wait with InterruptedException.
            for (Future<?> part : parts) {
                part.get();
            }
            pool.shutdown();

            // Written to a temporary file and then renamed, so local.m3u8 never exists
            // half-written.
            File tmp = new File(dir, LOCAL_M3U8 + ".tmp");
            OutputStream out = new FileOutputStream(tmp);
            try {
                out.write(local.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            if (!tmp.renameTo(new File(dir, LOCAL_M3U8))) {
                throw new IOException("cannot write " + LOCAL_M3U8);
            }
            synchronized (this) {
                // A cancel that arrives after the rename reports nothing further, but local.m3u8
                // is already on disk, so checkM3U8IsExist returns true.
                if (!isActive(task)) {
                    return;
                }
                tasks.remove(url);
                futures.remove(url);
            }
            // Forced to 1 so that a playlist with no parts, which never reported progress, still
            // ends at full progress.
            task.setProgress(1f);
            task.setState(M3U8Task.SUCCESS);
            if (M3U8DownloaderConfig.isDebugMode()) {
                Log.d(TAG, "downloaded " + url + " -> " + getM3U8Path(url));
            }
            OnM3U8DownloadListener l = listener;
            if (l != null) l.onDownloadSuccess(task);
        } catch (InterruptedException e) {
            // 已被 cancel()
        } catch (Exception e) {
            // Unwraps ExecutionException so the listener gets the part's own exception rather than
            // the wrapper.
            Throwable error = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
            synchronized (this) {
                // A cancelled task has already been reported as paused, so its error is dropped.
                if (!isActive(task)) {
                    return;
                }
                tasks.remove(url);
                futures.remove(url);
            }
            task.setState(M3U8Task.ERROR);
            if (M3U8DownloaderConfig.isDebugMode()) {
                Log.e(TAG, "download failed: " + url, error);
            }
            OnM3U8DownloadListener l = listener;
            if (l != null) l.onDownloadError(task, error);
        } finally {
            // Interrupts any parts still running after an error or a cancel; after success the
            // pool is already shut down.
            if (pool != null) {
                pool.shutdownNow();
            }
        }
    }

    /**
     * Returns the first non-empty, non-tag line after the first #EXT-X-STREAM-INF, trimmed, or
     * null when the playlist has no such tag.
     */
    private static String firstVariant(String playlist) {
        String[] lines = playlist.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().startsWith("#EXT-X-STREAM-INF")) {
                for (int j = i + 1; j < lines.length; j++) {
                    String line = lines[j].trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        return line;
                    }
                }
            }
        }
        return null;
    }

    private Response get(HttpUrl url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        // A non-2xx response is closed here and turned into an IOException carrying the code and
        // URL; a returned response must be closed by the caller.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response;
    }

    private String fetchString(HttpUrl url) throws IOException {
        Response response = get(url);
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /** 先写临时文件，完整后再改名，已存在的分片即视为下载完成 */
    private void fetchFile(HttpUrl url, File file) throws IOException {
        // A .tmp file left by an interrupted attempt is truncated and rewritten, since
        // FileOutputStream opens it from the start.
        File tmp = new File(file.getPath() + ".tmp");
        Response response = get(url);
        try {
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        // Renamed only after both streams are closed, so a failed read never produces the final
        // file.
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
    }
}
