package com.nd.smartcan.datatransfer.listener;

/**
 * Stand-in (data transfer SDK): the progress of one upload or download.
 */
public interface IDataProcessListener {
    void onNotifyBeginExecute(String remoteUrl, String localFilePath, boolean isDownFile);

    void onNotifyProgress(String remoteUrl, String localFilePath, boolean isDownFile, long progress, long total);

    void onNotifyPostFail(String remoteUrl, String localFilePath, boolean isDownFile, Exception e);

    void onNotifyPostExecute(String remoteUrl, String localFilePath, boolean isDownFile, Object result);
}
