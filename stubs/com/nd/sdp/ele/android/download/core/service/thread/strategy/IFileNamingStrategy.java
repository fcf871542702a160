package com.nd.sdp.ele.android.download.core.service.thread.strategy;

import com.nd.sdp.ele.android.download.core.data.model.DownloadResource;

/**
 * Stand-in (maker's e-learning download library): names the file of a download.
 */
public interface IFileNamingStrategy {
    String getFilePath(String rootDir, DownloadResource resource);

    boolean isRenameOnConflict();

    String onConflict(String localPath);
}
