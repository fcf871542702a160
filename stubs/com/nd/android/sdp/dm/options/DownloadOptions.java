package com.nd.android.sdp.dm.options;

/**
 * Stand-in (maker's download manager): where a download is saved.
 */
public class DownloadOptions {
    final String fileName;
    final String parentDirPath;

    DownloadOptions(String fileName, String parentDirPath) {
        this.fileName = fileName;
        this.parentDirPath = parentDirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getParentDirPath() {
        return parentDirPath;
    }
}
