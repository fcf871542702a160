/*
 * Names the file from the attachment's file_name and keeps it directly in the download directory.
 * It deletes any existing copy on construction. fileExists stays false, as inherited from the base
 * class.
 */
package com.nd.android.slp.teacher.biz.download;

import com.nd.android.slp.teacher.entity.AttachInfo;

import java.io.File;

/**
 * 课堂报告
 */
public class ReportStrategy extends BaseStrategy {
    public ReportStrategy(String downloadPath, AttachInfo attachInfo) {
        super(downloadPath, attachInfo);
    }

    /**
     * Uses the same segment rule as the base class: "r/x.dbs" becomes "x.dbs", and null stays
     * null.
     */
    @Override
    public String getFileName() {
        return lastSegment(mAttachInfo.getFile_name());
    }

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
     * Called from the base constructor once both fields are set, so getFileFullName resolves. It
     * removes an old report before the new download starts.
     */
    @Override
    protected void init() {
        File file= new File(getFileFullName());
        if(file.exists()){
            file.delete();
        }
    }
}
