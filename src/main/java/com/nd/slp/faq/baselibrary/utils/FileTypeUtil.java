/*
 * Derives a file suffix from a URL's last path segment, so the query and fragment are ignored.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * File types of remote files.
 */
public class FileTypeUtil {

    /**
     * The suffix of the last path segment with its dot, e.g. ".png" for
     * "http://host/a/b.png?size=80"; "" when the segment has none.
     */
    public static String getSuffixFromUrl(String url) {
        String segment = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        // lastIndexOf keeps only the final suffix: "a.tar.gz" gives ".gz", and "b." gives ".".
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        return dot < 0 ? "" : segment.substring(dot);
    }
}
