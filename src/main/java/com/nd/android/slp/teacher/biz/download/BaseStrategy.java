/*
 * Describes where one attachment's download goes: a directory, a file name taken from the
 * attachment's source file name, and the two joined together. Subclasses override the path, the
 * name, the existence check or the init hook. The constructor calls init after both fields are
 * set.
 */
package com.nd.android.slp.teacher.biz.download;

import com.nd.android.slp.teacher.entity.AttachInfo;

import java.io.File;

public class BaseStrategy {
    protected String mDownloadPath;

    protected  AttachInfo mAttachInfo;


    public BaseStrategy( String downloadPath, AttachInfo attachInfo){
        mDownloadPath = downloadPath;
        mAttachInfo = attachInfo;
        init();
    }

    /**
     * Runs inside the base constructor, before any subclass field initializers.
     */
    protected void init(){}

    public boolean fileExists() { return false; }

    public String getFilePath(){
        return mDownloadPath;
    }

    public String getFileName(){
        return lastSegment(mAttachInfo.getSource_file_name());
    }

    /**
     * Keeps only the last path segment, so "a/b/x.pdf" becomes "x.pdf". "." and ".." become "_",
     * so the name stays inside the download directory.
     */
    private static String lastSegment(String name) {
        if (name == null) {
            return null;
        }
        String segment = new File(name).getName();
        if (".".equals(segment) || "..".equals(segment)) {
            return "_";
        }
        return segment;
    }

    /**
     * This is plain concatenation, so the directory string needs its trailing separator.
     */
    public String getFileFullName(){
        return getFilePath() + getFileName();
    }

    public String getFileUrl(){
        return mAttachInfo.getUrl();
    }

}
