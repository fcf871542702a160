package com.nd.schoollife.common.util.tools;

import android.util.Log;

/** Stand-in (maker's schoollife/forum UI): the log. */
public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
