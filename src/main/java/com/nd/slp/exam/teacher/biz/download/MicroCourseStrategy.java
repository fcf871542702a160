/*
 * Puts a micro-course attachment in a subfolder named by its id and checks whether that file
 * already exists there.
 */
package com.nd.slp.exam.teacher.biz.download;

import com.nd.slp.exam.teacher.entity.AttachInfo;

import java.io.File;

public class MicroCourseStrategy extends BaseStrategy {
    public MicroCourseStrategy(String downloadPath, AttachInfo attachInfo) {
        super(downloadPath, attachInfo);
    }

    public boolean fileExists() {
        File file = new File(getFilePath() + getFileName());

        return file.exists();
    }

    @Override
    public String getFilePath() {
        // The id passes through String.valueOf and the base-name step, so id 7 yields the download
        // path followed by "7/".
        return super.getFilePath() + baseName(String.valueOf(mAttachInfo.getId())) + "/";
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }
}
