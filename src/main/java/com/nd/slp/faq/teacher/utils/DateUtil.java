/*
 * Formats epoch milliseconds with a pattern the caller chooses.
 */
package com.nd.slp.faq.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the teacher's FAQ screens.
 */
public class DateUtil {

    /** A time in milliseconds in the given pattern, e.g. "yyyy-MM-dd HH:mm". */
    public static String formatDate(long time, String pattern) {
        // A new SimpleDateFormat per call, because that class is not thread-safe; it uses the
        // default locale and time zone, and an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
