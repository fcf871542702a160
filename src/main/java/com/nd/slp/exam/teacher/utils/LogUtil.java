/*
 * Thin static wrappers over android.util.Log, one for each level.
 */
package com.nd.slp.exam.teacher.utils;

import android.util.Log;

/**
 * Tagged logging of the teacher exam module, over android.util.Log.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so a null msg still logs
        // instead of reaching Log as null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
