/*
 * Names a report by the attachment's file_name and deletes any file already at that path when the
 * strategy is built. With the base fileExists it never reports a copy as present.
 */
package com.nd.slp.exam.teacher.biz.download;

import com.nd.slp.exam.teacher.entity.AttachInfo;

import java.io.File;

public class ReportStrategy extends BaseStrategy {

    public ReportStrategy(String downloadPath, AttachInfo attachInfo) {
        super(downloadPath, attachInfo);
    }

    @Override
    public String getFileName() {
        return baseName(mAttachInfo.getFile_name());
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    @Override
    protected void init() {
        // Runs from the base constructor; getFileFullName here uses this class's getFileName.
        File file = new File(getFileFullName());

        if(file.exists()) {
            file.delete();
        }
    }
}
