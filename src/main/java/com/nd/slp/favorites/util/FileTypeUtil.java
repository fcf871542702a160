/*
 * String helpers only, with no I/O; the private constructor keeps the class from being
 * instantiated.
 */
package com.nd.slp.favorites.util;

/**
 * File type helpers for saved pictures.
 */
public final class FileTypeUtil {

    private FileTypeUtil() {
    }

    /**
     * The suffix of the file the URL names, with its dot (".png"), or "" when the last path
     * segment has none. Query and fragment are left out.
     */
    public static String getSuffixFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        // The end of the path is cut at the first '?', then at an earlier '#' if there is one, so
        // dots in a query or fragment are never taken as the suffix.
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String path = url.substring(0, end);
        // Only the last segment counts, so "a.b/img" gives "", a trailing slash gives an empty
        // name and "", and "x/img.png?v=1.2" gives ".png".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // The last dot wins: "archive.tar.gz" gives ".gz".
        return dot < 0 ? "" : name.substring(dot);
    }
}
