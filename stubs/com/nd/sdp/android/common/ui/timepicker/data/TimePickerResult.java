package com.nd.sdp.android.common.ui.timepicker.data;

import java.util.Locale;

/**
 * Stand-in (maker's common UI time picker): the date picked.
 */
public class TimePickerResult {
    private final int year;
    private final int month;
    private final int day;

    public TimePickerResult(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The date as yyyy-MM-dd. */
    public String getResultString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
