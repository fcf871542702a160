package com.nd.android.sdp.dm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.android.sdp.dm.observer.DownloadObserver;
import com.nd.android.sdp.dm.options.DownloadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in (maker's download manager): fetches a URL into the options' folder and file on a
 * background thread; the registered listeners hear progress, completion (or the HTTP status of an
 * error) and cancelling, on the main thread.
 */
public enum DownloadManager {
    INSTANCE;

    private final Set<DownloadObserver.OnDownloadLisener> mListeners =
            new CopyOnWriteArraySet<DownloadObserver.OnDownloadLisener>();
    private final Set<String> mCancelled = ConcurrentHashMap.newKeySet();
    private Handler mHandler;
    private final java.util.Map<String, String> mFinished = new ConcurrentHashMap<String, String>();

    /** The record of a finished download of the URL, or null. */
    public <T extends com.nd.android.sdp.dm.pojo.IDownloadInfo> com.nd.android.sdp.dm.pojo.IDownloadInfo getDownloadInfo(
            Context context, Class<T> type, String url) {
        String path = mFinished.get(url);
        return path == null ? null : new com.nd.android.sdp.dm.pojo.BaseDownloadInfo(url, path);
    }

    public void init(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void registerDownloadListener(Context context, DownloadObserver.OnDownloadLisener listener) {
        mListeners.add(listener);
    }

    public void unregisterDownloadListener(DownloadObserver.OnDownloadLisener listener) {
        mListeners.remove(listener);
    }

    public void cancel(Context context, String url) {
        mCancelled.add(url);
    }

    public void start(Context context, final String url, final DownloadOptions options) {
        mCancelled.remove(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, options);
            }
        }, "download").start();
    }

    private void download(final String url, DownloadOptions options) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            final int status = connection.getResponseCode();
            if (status / 100 != 2) {
                post(new Event() {
                    void fire(DownloadObserver.OnDownloadLisener l) {
                        l.onError(url, status);
                    }
                });
                return;
            }
            final long total = connection.getContentLength();
            File file = new File(options.getParentDirPath(), options.getFileName());
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (mCancelled.remove(url)) {
                    out.close();
                    in.close();
                    file.delete();
                    post(new Event() {
                        void fire(DownloadObserver.OnDownloadLisener l) {
                            l.onCancel(url);
                        }
                    });
                    return;
                }
                out.write(buffer, 0, n);
                done += n;
                final long progress = done;
                post(new Event() {
                    void fire(DownloadObserver.OnDownloadLisener l) {
                        l.onProgress(url, progress, total);
                    }
                });
            }
            out.close();
            in.close();
            mFinished.put(url, file.getPath());
            post(new Event() {
                void fire(DownloadObserver.OnDownloadLisener l) {
                    l.onComplete(url);
                }
            });
        } catch (Exception e) {
            post(new Event() {
                void fire(DownloadObserver.OnDownloadLisener l) {
                    l.onError(url, -1);
                }
            });
        }
    }

    private abstract static class Event {
        abstract void fire(DownloadObserver.OnDownloadLisener listener);
    }

    private void post(final Event event) {
        Handler handler = mHandler != null ? mHandler : new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadObserver.OnDownloadLisener listener : mListeners) {
                    event.fire(listener);
                }
            }
        });
    }
}
