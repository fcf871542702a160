package com.nd.ele.android.exp.common.utils;

import android.util.Log;

/**
 * Stand-in (maker's e-learning exam player): its log; "iLocal" lines are the ones kept on the
 * device there.
 */
public class ExpLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void iLocal(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
