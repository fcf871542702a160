/*
 * Turns a server time string into a short label relative to the device clock. It gives "今天", "明天"
 * or "昨天" plus HH:mm for today, tomorrow and yesterday, and MM-dd HH:mm for other dates. Only a
 * year later than the current one gets yyyy-MM-dd HH:mm. Year and day-of-year are compared against
 * a Calendar shifted by whole days.
 */
package com.nd.slp.favorites.util;

import com.nd.sdp.slp.common.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExamAbortDateUtil {

    public ExamAbortDateUtil() {
    }

    public static String format2FriendlyDate(String serverTime) {
        SimpleDateFormat sdfWithoutYear = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat sdfOnlyHourAndMin = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String result = null;

        Date serverDate = DateUtil.format2Date(serverTime);

        Calendar serverCalendar = Calendar.getInstance();
        serverCalendar.setTime(serverDate);
        Calendar currentCalendar = Calendar.getInstance();

        int serverYear = serverCalendar.get(Calendar.YEAR);
        int currentYear = currentCalendar.get(Calendar.YEAR);

        // Because this check comes first, a date in the next year never reaches the tomorrow test:
        // with now at Dec 31 and the server time at Jan 1 of the next year, the label includes the
        // year.
        if (serverYear > currentYear) {
            SimpleDateFormat sdfWithYear = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            result = sdfWithYear.format(serverDate);
        } else {
            int serverDayOfYear = serverCalendar.get(Calendar.DAY_OF_YEAR);
            int currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR);
            if (serverDayOfYear == currentDayOfYear && serverYear == currentYear) {
                result = "今天 " + sdfOnlyHourAndMin.format(serverDate);
            } else {
                // Shifts the current calendar to tomorrow. Comparing the year as well keeps the
                // same day-of-year in another year from matching.
                currentCalendar.add(Calendar.DAY_OF_YEAR, 1);

                if (serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
                        && serverYear == currentCalendar.get(Calendar.YEAR)) {
                    result = "明天 " + sdfOnlyHourAndMin.format(serverDate);
                } else {
                    // Subtracting two days from tomorrow lands on yesterday. With now at Jan 1 and
                    // the server time at Dec 31 of the previous year, both the year and the day
                    // match, so the label is "昨天".
                    currentCalendar.add(Calendar.DAY_OF_YEAR, -2);
                    if (serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
                            && serverYear == currentCalendar.get(Calendar.YEAR)) {
                        result = "昨天 " + sdfOnlyHourAndMin.format(serverDate);
                    } else {
                        // Any remaining date, including one in an earlier year, is shown without a
                        // year.
                        result = sdfWithoutYear.format(serverDate);
                    }
                }
            }
        }
        return result;
    }
}
