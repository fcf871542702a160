/*
 * Formats a server date string relative to today on the device clock. A date in a later year shows
 * as yyyy-MM-dd HH:mm. Today, tomorrow and yesterday show a word followed by HH:mm. Any other date
 * shows as MM-dd HH:mm. Calendars use the default time zone and formats use the default locale.
 */
package com.nd.slp.student.exam.util;

import com.nd.sdp.slp.common.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 中止考试日期工具类
 *
 */
public class ExamAbortDateUtil {

    /**
     * 格式化为易读日期
     *
     * @param date 服务器中传递的日期
     * @return 返回格式化结果
     */
    public static String format2FriendlyDate(String date) {
        SimpleDateFormat mdFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat hFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date serverDate = DateUtil.format2Date(date);

        Calendar serverCalendar = Calendar.getInstance();
        serverCalendar.setTime(serverDate);
        Calendar currentCalendar = Calendar.getInstance();
        String result;
        // This test runs first, so on Dec 31 a date on Jan 1 of the next year shows with its year
        // rather than as tomorrow.
        if (serverCalendar.get(Calendar.YEAR) > currentCalendar.get(Calendar.YEAR)) {
            SimpleDateFormat ymdhFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            result = ymdhFormat.format(serverDate);
        } else if (serverCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                && serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
            result = "今天 " + hFormat.format(serverDate);
        } else {
            // Moves the current calendar to tomorrow; on Mar 10, a server date of Mar 11 at 10:30
            // gives 明天 10:30.
            currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
            if (serverCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                    && serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                result = "明天 " + hFormat.format(serverDate);
            } else {
                // Going back two days from tomorrow lands on yesterday, so on Mar 10 a date of Mar
                // 9 gives 昨天.
                currentCalendar.add(Calendar.DAY_OF_YEAR, -2);
                if (serverCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                        && serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                    result = "昨天 " + hFormat.format(serverDate);
                } else {
                    // Dates in earlier years also end up here and show without their year.
                    result = mdFormat.format(serverDate);
                }
            }
        }

        return result;
    }
}
