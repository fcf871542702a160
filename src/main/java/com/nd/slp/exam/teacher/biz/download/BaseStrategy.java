/*
 * Base for download strategies that turn a download folder and an attachment into a local path,
 * file name and source URL; subclasses override these pieces. init runs inside the constructor
 * after both fields are set, before subclass constructors finish.
 */
package com.nd.slp.exam.teacher.biz.download;

import com.nd.slp.exam.teacher.entity.AttachInfo;

import java.io.File;

public class BaseStrategy {
    protected AttachInfo mAttachInfo;
    protected String mDownloadPath;

    public BaseStrategy(String downloadPath, AttachInfo attachInfo) {
        mDownloadPath = downloadPath;
        mAttachInfo = attachInfo;
        init();
    }

    protected void init() {
    }

    public boolean fileExists() {
        return false;
    }

    public String getFilePath() {
        return mDownloadPath;
    }

    public String getFileName() {
        return baseName(mAttachInfo.getSource_file_name());
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        // Strips any directories and turns "." or ".." into an empty name, e.g. "a/b.pdf" gives
        // "b.pdf".
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    public String getFileFullName() {
        // Joined with no separator, so the path must end with one.
        return getFilePath() + getFileName();
    }

    public String getFileUrl() {
        return mAttachInfo.getUrl();
    }
}
