/*
 * Finds the file extension of a url from its last path segment, ignoring any query or fragment.
 */
package com.nd.android.slp.teacher.utils;

/**
 * 文件类型.
 */
public final class FileTypeUtil {

    private FileTypeUtil() {
    }

    /**
     * The extension of the url's last path segment with its dot, e.g. ".png"; "" when it has none.
     */
    public static String getSuffixFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        // Cuts at whichever of '?' or '#' comes first, so a query or fragment never supplies the
        // extension.
        for (char c : new char[]{'?', '#'}) {
            int i = url.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String path = url.substring(0, end);
        // For "a/b.png?x=1.jpg" the path is "a/b.png", the name "b.png" and the suffix ".png"; a
        // dot in a directory is not used, and a name ending in a dot gives ".".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
