/*
 * Converts between dates and text for display: formatting and parsing with a pattern, reading
 * server date-time strings by trying several patterns, labelling today and yesterday, naming week
 * days and spelling second counts as days, hours, minutes and seconds. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads, and the only shared state is the
 * constant array of week day names.
 */
package com.nd.android.slp.teacher.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期与时长格式化.
 */
public final class DateUtil {

    /**
     * Index 0 is Monday, so server day n maps to index n - 1.
     */
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private DateUtil() {
    }

    public static String formatDate(long time, String pattern) {
        // Uses the device's default locale and time zone, so the same time can read differently on
        // other devices.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * @return the time in milliseconds, or 0 when the text does not match the pattern
     */
    public static long parseDate(String text, String pattern) {
        // Null or empty text gives 0, the same as a failed parse, so a caller cannot tell either
        // case from the epoch itself.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // The format is lenient and parse reads only a leading match, so trailing text is
            // ignored and day 30 of February rolls over into March.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A server UTC date time such as "2017-03-01T08:00:00.000+0800"; null when it cannot be read.
     */
    public static Date dbDatetimeToStringDate(String utcDateString) {
        if (TextUtils.isEmpty(utcDateString)) {
            return null;
        }
        // Tried in order, most detailed first: text with milliseconds and an offset matches the
        // first pattern, text without milliseconds the second, and text with a space and no offset
        // falls through to the third.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Only the third pattern has no offset, so its text is read as UTC instead of local
            // time; the other two take the zone from the text.
            if (!pattern.endsWith("Z")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                // The first pattern that parses wins; a ParseException moves on to the next, and
                // null follows when all three fail.
                return format.parse(utcDateString);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /**
     * "今天", "昨天" or "" for a date in the form "yyyy-MM-dd..."
     */
    public static String getWitchDate(String date) {
        // Text shorter than 10 characters cannot hold a yyyy-MM-dd prefix, so the substring below
        // is never reached with too short a string.
        if (date == null || date.length() < 10) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        String today = formatDate(cal.getTimeInMillis(), "yyyy-MM-dd");
        // Calendar.add rolls the month and year, so on the first of a month yesterday is the last
        // day of the month before.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = formatDate(cal.getTimeInMillis(), "yyyy-MM-dd");
        // Only the first ten characters are compared, so any time part after the date is ignored.
        String day = date.substring(0, 10);
        return today.equals(day) ? "今天" : yesterday.equals(day) ? "昨天" : "";
    }

    /**
     * The server numbers the week days 1 (Monday) to 7 (Sunday).
     */
    public static String getWeekStrFromServer(int weekDay) {
        // Values outside 1 to 7, including 0, give "" instead of an index error.
        return weekDay >= 1 && weekDay <= 7 ? WEEK_DAYS[weekDay - 1] : "";
    }

    /**
     * A duration in seconds as "H小时M分S秒".
     */
    public static String long2HMS(long seconds) {
        // For example, 3725 seconds gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 3725 % 60
        // = 5 seconds, so "1小时2分5秒"; zero parts are still printed, and a negative input gives
        // negative parts.
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * A duration in seconds as "D天H小时M分S秒".
     */
    public static String formatDDHHMMSS(long seconds) {
        // Whole 86400-second blocks become days and the rest goes to long2HMS, so 90061 gives
        // "1天1小时1分1秒".
        return seconds / 86400 + "天" + long2HMS(seconds % 86400);
    }
}
