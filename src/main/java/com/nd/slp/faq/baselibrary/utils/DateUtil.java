package com.nd.slp.faq.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the FAQ server.
 */
public class DateUtil {
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss"};

    /**
     * A server time such as "2018-03-01T08:30:00.000+0800" (offset with or without a colon, with
     * or without milliseconds) or "2018-03-01 08:30:00"; null when it is none of these.
     */
    public static Date format2Date(String time) {
        if (time != null) {
            for (String pattern : SERVER_PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(time);
                } catch (ParseException | IllegalArgumentException e) {
                    // try the next form
                }
            }
        }
        return null;
    }
}
