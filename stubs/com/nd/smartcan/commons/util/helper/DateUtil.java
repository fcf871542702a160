package com.nd.smartcan.commons.util.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in (maker's commons library): date formatting.
 */
public class DateUtil {
    /** The date in the given pattern; "" for no date. */
    public static String getDateFormatString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
