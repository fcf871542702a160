/*
 * Parses server time text by trying each pattern in turn with a fresh US-locale formatter and
 * keeping the first result that reads. format2Long wraps format2Date and turns an unreadable or
 * empty time into 0.
 */
package com.nd.sdp.slp.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the times the SLP servers send, e.g. 2017-03-05T10:00:00.000+0800.
 */
public final class DateUtil {
    /**
     * The order matters because parse(String) may stop before the end of the text, so the longer
     * forms come first; with yyyy-MM-dd first, 2017-03-05T10:00:00.000+0800 would be read as
     * midnight and its time lost.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private DateUtil() {
    }

    /** The time, or null when the text is empty or in none of the server's forms. */
    public static Date format2Date(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                // A new formatter for each try shares no parse state between calls or threads. For
                // example, 2017-03-05 10:00:00 fails the four patterns that need a T and is read
                // by the fifth, in the device's default time zone.
                return new SimpleDateFormat(pattern, Locale.US).parse(time);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    /** The time in milliseconds, 0 when it cannot be read. */
    public static long format2Long(String time) {
        Date date = format2Date(time);
        return date == null ? 0 : date.getTime();
    }
}
