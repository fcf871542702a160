package com.nd.android.im.filecollection.ui.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in (maker's file collection UI): a time (milliseconds) as the lists show it. */
public class TimeUiUtils {
    public static String getFormatString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
