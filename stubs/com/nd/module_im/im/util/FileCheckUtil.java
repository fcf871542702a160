package com.nd.module_im.im.util;

import android.text.TextUtils;

import java.io.File;

/** Stand-in (maker's IM component): whether a path names an existing file. */
public class FileCheckUtil {
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
