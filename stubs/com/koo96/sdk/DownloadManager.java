/*
 * Stand-in for the koo96 video host's download SDK (proprietary, not served): init with a download
 * folder, then files are fetched over HTTP into that folder one at a time. Written from the app's
 * callers; every listener call comes on the main thread.
 */
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    public interface OnDownloaderInitCompleteListener {
        void onComplete();

        void onError(Exception e);
    }

    public interface DownloadListener {
        void onStart(String id);

        void onProgress(String id, int percent);

        void onFinish(String id, File file);

        void onError(String id, Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ACTIVE = ConcurrentHashMap.newKeySet();
    private static File folder;
    private static ExecutorService queue = Executors.newSingleThreadExecutor();

    public static void init(String path, OnDownloaderInitCompleteListener listener) {
        File dir = new File(path);
        if (dir.isDirectory() || dir.mkdirs()) {
            folder = dir;
            listener.onComplete();
        } else {
            listener.onError(new IOException("无法创建下载目录 " + path));
        }
    }

    /**
     * Queues the file at url (unless id is queued already); it is saved in the folder under its
     * last path segment.
     */
    public static void start(String id, String url, DownloadListener listener) {
        if (folder == null) {
            listener.onError(id, new IOException("DownloadManager 未初始化"));
            return;
        }
        if (!ACTIVE.add(id)) {
            return;
        }
        File file = new File(folder, url.substring(url.lastIndexOf('/') + 1));
        queue.execute(() -> {
            MAIN.post(() -> listener.onStart(id));
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                if (Thread.interrupted()) {
                    return;
                }
                long total = conn.getContentLengthLong();
                long done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (Thread.interrupted()) {
                            return;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        MAIN.post(() -> listener.onProgress(id, percent));
                    }
                }
                MAIN.post(() -> listener.onFinish(id, file));
            } catch (IOException e) {
                MAIN.post(() -> listener.onError(id, e));
            } finally {
                ACTIVE.remove(id);
            }
        });
    }

    /**
     * Stops the running download and drops the queued ones, with no further calls to listeners.
     */
    public static void stopAll() {
        queue.shutdownNow();
        ACTIVE.clear();
        queue = Executors.newSingleThreadExecutor();
    }
}
