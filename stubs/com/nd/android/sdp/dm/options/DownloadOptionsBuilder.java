package com.nd.android.sdp.dm.options;

/**
 * Stand-in (maker's download manager): builds the options of a download.
 */
public class DownloadOptionsBuilder {
    private String fileName;
    private String parentDirPath;

    public DownloadOptionsBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadOptionsBuilder parentDirPath(String parentDirPath) {
        this.parentDirPath = parentDirPath;
        return this;
    }

    public DownloadOptions build() {
        return new DownloadOptions(fileName, parentDirPath);
    }
}
