/*
 * Formats a second count as a zero-padded minutes:seconds string.
 */
package com.nd.slp.student.qualityexam.base;

public class TimeFromatUtils {

    public TimeFromatUtils() {
    }

    public static String fromSecond(long seconds) {
        int minte = 0;
        int ms = 0;
        if (seconds > 0) {
            // The integer division already truncates, so 125 seconds gives 2 and then "02:05";
            // zero or negative input gives "00:00".
            minte = Math.round(seconds / 60);
            ms = (int) (seconds % 60);
        }
        return String.format("%02d", minte) + ":" +
                String.format("%02d", ms);
    }
}
