/*
 * Accepts files whose names start with the given prefix, compared case-sensitively; the directory
 * is ignored, and an empty prefix accepts every file.
 */
package com.nd.slp.student.exam.service;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 提交答案文件名筛选类
 *
 */
public class OfflineAnswerFileNameFilter implements FilenameFilter {

    private String prefix;

    public OfflineAnswerFileNameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
