package com.nd.sdp.ele.android.download.core.data.model;

import com.nd.sdp.ele.android.download.core.data.loader.DownloadTaskDao;

/**
 * Stand-in (maker's e-learning download library): a file to download: its address, where it goes,
 * what it is, how far it got. update() keeps it in the download records.
 */
public class DownloadResource {
    private final long resId;
    private final String uri;
    private String localPath;
    private String md5;
    private String contentType;
    private long fileSize;
    private int progress;
    private DownloadStatus status = DownloadStatus.STATUS_WAITING;

    public DownloadResource(long resId, String uri) {
        this.resId = resId;
        this.uri = uri;
    }

    public long getResId() { return resId; }

    public String getUri() { return uri; }

    public String getLocalPath() { return localPath; }

    public void setLocalPath(String localPath) { this.localPath = localPath; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }

    public String getContentType() { return contentType; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public long getFileSize() { return fileSize; }

    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }

    public DownloadStatus getStatus() { return status; }

    public void setStatus(DownloadStatus status) { this.status = status; }

    public void update() {
        DownloadTaskDao.save(this);
    }
}
