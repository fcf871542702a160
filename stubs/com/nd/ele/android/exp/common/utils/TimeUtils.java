package com.nd.ele.android.exp.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in (maker's e-learning exam player): times as the services send them (ISO 8601) and as
 * the screens show them.
 */
public class TimeUtils {
    private static final String[] ISO = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss"};

    /** The date of an ISO time, or null when it is not one. */
    public static Date isoToDate(String iso) {
        if (iso == null) {
            return null;
        }
        String text = iso.replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : ISO) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    public static String dateToString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String dateToYMDhhmmString(String iso) {
        return dateToString(isoToDate(iso), "yyyy-MM-dd HH:mm");
    }

    /** The milliseconds of an ISO time; 0 when it is not one. */
    public static long formatLong(String iso) {
        Date date = isoToDate(iso);
        return date == null ? 0 : date.getTime();
    }

    /** Seconds as hh:mm:ss. */
    public static String formatCompetitionTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
