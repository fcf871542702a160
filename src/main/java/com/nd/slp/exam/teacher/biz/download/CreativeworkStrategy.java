/*
 * Puts a creative-work attachment in a subfolder named after its id inside the download folder and
 * checks whether that file is already there.
 */
package com.nd.slp.exam.teacher.biz.download;

import com.nd.slp.exam.teacher.entity.AttachInfo;

import java.io.File;

public class CreativeworkStrategy extends BaseStrategy {
    public CreativeworkStrategy(String downloadPath, AttachInfo attachInfo) {
        super(downloadPath, attachInfo);
    }

    public boolean fileExists() {
        File file = new File(getFilePath() + getFileName());

        return file.exists();
    }

    @Override
    public String getFilePath() {
        // For example, path "/dl/" and id 42 give "/dl/42/"; the file name still comes from
        // source_file_name.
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
