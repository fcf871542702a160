package com.nd.android.sdp.dm.pojo;

/** Stand-in (maker's download manager): the record of a download. */
public interface IDownloadInfo {
    String getUrl();

    String getFilePath();
}
