package com.nd.android.sdp.dm.pojo;

/** Stand-in (maker's download manager): the record of a finished download: its URL and file. */
public class BaseDownloadInfo implements IDownloadInfo {
    private final String url;
    private final String filePath;

    public BaseDownloadInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
