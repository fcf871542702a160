/*
 * Stores each attachment in a subfolder named after its id and reports whether the file is already
 * present there.
 */
package com.nd.android.slp.teacher.biz.download;

import com.nd.android.slp.teacher.entity.AttachInfo;

import java.io.File;

public class MicroCourseStrategy extends BaseStrategy {
    public MicroCourseStrategy(String downloadPath, AttachInfo attachInfo) {
        super(downloadPath, attachInfo);
    }

    @Override
    public boolean fileExists() {
        // The path comes from the overridden getFilePath, so the check looks inside the id folder.
        File file= new File(getFilePath() + getFileName());
        return file.exists();
    }

    @Override
    public String getFilePath() {
        // With download path "/dl/" and id 7, this gives "/dl/7/".
        return super.getFilePath() + lastSegment(String.valueOf(mAttachInfo.getId())) + "/";

    }

    private static String lastSegment(String name) {
        String segment = new File(name).getName();
        if (".".equals(segment) || "..".equals(segment)) {
            return "_";
        }
        return segment;
    }
}
