package com.nd.android.sdp.dm.observer;

/**
 * Stand-in (maker's download manager): the events of downloads, by URL.
 */
public final class DownloadObserver {

    private DownloadObserver() {
    }

    public interface OnDownloadLisener {
        void onProgress(String url, long progress, long total);

        void onComplete(String url);

        void onError(String url, int code);

        void onPause(String url);

        void onCancel(String url);
    }
}
