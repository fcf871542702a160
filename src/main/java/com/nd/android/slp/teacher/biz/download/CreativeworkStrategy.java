/*
 * Stores each attachment in its own subfolder, named after the attachment id, and reports whether
 * that file already exists there.
 */
package com.nd.android.slp.teacher.biz.download;

import com.nd.android.slp.teacher.entity.AttachInfo;

import java.io.File;

/**
 * 使用课堂
 */
public class CreativeworkStrategy extends BaseStrategy{
    public CreativeworkStrategy(String downloadPath, AttachInfo attachInfo) {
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
        // With download path "/dl/" and id 42, this gives "/dl/42/".
        return super.getFilePath() + lastSegment(String.valueOf(mAttachInfo.getId())) + "/";
    }

    /**
     * No null check is needed here, because String.valueOf never returns null.
     */
    private static String lastSegment(String name) {
        String segment = new File(name).getName();
        if (".".equals(segment) || "..".equals(segment)) {
            return "_";
        }
        return segment;
    }
}
