/*
 * Wraps the platform DownloadManager to fetch one URL into the public external Download directory,
 * using the title as both the file name and the notification title. Either constructor looks up
 * the DownloadManager service from the app context. startDownLoad then builds and enqueues the
 * request and stores the download id and the expected file path, so getSavePath returns null until
 * it has run. A caller watches for completion with a BroadcastReceiver: register it with
 * registerDownLoadReceiver and remove it with unRegisterDownloadReceiver.
 */
package com.nd.slp.student.qualityexam.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.File;

public class ResourceDownLoadManager {
    /**
     * Serves as the file name under /download/ and as the request title; the no-argument
     * constructor keeps this value.
     */
    private String downloadTitle  = "下载测试";
    private static final String DOWNLOAD_DIR_NAME = "/download/";
    private DownloadManager downloadManager;
    private String mResourceUrl = "http://video.example/b/p/2993/b93e60c4cfa341c4b5ee72052d04bc64/b93e60c4cfa341c4b5ee72052d04bc64.v.372.232.mp4";
    /**
     * Id returned by enqueue; queryDownloadStatus filters on it, and it stays 0 until
     * startDownLoad runs.
     */
    private long downloadId;
    private String mSavePath;

    public ResourceDownLoadManager() {
        downloadManager = (DownloadManager) AppContextUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public ResourceDownLoadManager(String url, String downloadTitle) {
        mResourceUrl = url;
        this.downloadTitle = downloadTitle;
        downloadManager = (DownloadManager) AppContextUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void startDownLoad() {
        Log.d(this.getClass().getSimpleName(), " startDownload:------->:"+downloadTitle);
        Uri resource = Uri.parse(mResourceUrl);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        // Network types are bit flags OR-ed together; the next call excludes roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The type comes from the URL's extension, e.g. mp4; for an extension the platform map
        // doesn't know, this is null.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(mResourceUrl));
        request.setMimeType(mimeString);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        // Built from the same directory and title passed to setDestinationInExternalPublicDir, so
        // getSavePath points where the file is written.
        File file = Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR_NAME + downloadTitle);
        mSavePath = file.getAbsolutePath();
        request.setDestinationInExternalPublicDir(DOWNLOAD_DIR_NAME, downloadTitle);
        request.setTitle(downloadTitle);
        downloadId = downloadManager.enqueue(request);
    }

    public String getSavePath() {
        return mSavePath;
    }

    public static void registerDownLoadReceiver(Context context, BroadcastReceiver receiver) {
        // The filter matches the completion broadcast for every download, not only the one this
        // instance enqueued.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static void unRegisterDownloadReceiver(Context context, BroadcastReceiver receiver) {
        // Throws IllegalArgumentException if this receiver is not registered on this context.
        context.unregisterReceiver(receiver);
    }

    // Logs the current status of the enqueued download
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // moveToFirst is false when no row has this id, and then nothing is logged.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // PAUSED and PENDING have no break, so a paused download logs PAUSED, PENDING and
                // RUNNING, and a pending one logs PENDING then RUNNING.
                case DownloadManager.STATUS_PAUSED:
                    Log.v("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    Log.v("down", "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    Log.v("down", "下载完成");
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.v("down", "STATUS_FAILED");
                    break;
            }
        }
    }
}
