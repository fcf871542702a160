package com.nd.sdp.ele.android.download.core.data.model;

/**
 * Stand-in (maker's e-learning download library): where a download is.
 */
public enum DownloadStatus {
    STATUS_WAITING, STATUS_DOWNLOADING, STATUS_PAUSE, STATUS_ERROR, STATUS_COMPLETED
}
