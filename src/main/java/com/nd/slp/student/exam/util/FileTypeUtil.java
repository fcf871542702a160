/*
 * Extracts a lower-case file extension from an attachment URL. It cuts off the query and the
 * fragment, keeps the last path segment, and takes the text after that segment's last dot.
 */
package com.nd.slp.student.exam.util;

/**
 * File type helpers for attachment URLs.
 */
public final class FileTypeUtil {

    private FileTypeUtil() {
    }

    /**
     * The lower-case extension of the last path segment of url, without query or fragment; "" when
     * there is none.
     */
    public static String getSuffixFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        // The query is cut first and then the fragment: "a/b.PDF?x=1#y" becomes "a/b.PDF", then
        // the segment "b.PDF", then the result "pdf".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // Keeping only the last segment stops a dot in a directory name from counting. For "a.b/c"
        // the segment is "c", which has no dot, so the result is "".
        path = path.substring(path.lastIndexOf('/') + 1);
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase();
    }
}
