/*
 * Wraps android.util.Log behind one static on/off switch: setLoggable changes a flag shared by
 * every caller, and each of the i, d, e, w and v methods checks it before delegating. When the
 * flag is off, a call writes nothing and returns -1. When it is on, the call forwards the tag,
 * message and any Throwable to the matching android.util.Log method and returns that method's
 * result, sending a null message as the text "null".
 */
package com.nd.sdp.slp.common.utils;

/**
 * Log日志工具类
 */
public class Log {

    /**
     * Process-wide flag read by every logging method; it starts true, so output is on until
     * setLoggable(false) is called.
     */
    private static boolean loggable = true;

    public Log() {
    }

    public static void setLoggable(boolean bLoggable) {
        loggable = bLoggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    public static int i(String tag, String msg) {
        if (!loggable) {
            // -1 marks a suppressed call, so a caller that checks the result can tell it apart
            // from a written entry.
            return -1;
        }
        // A null message is replaced by the string "null" before delegating, so a null msg still
        // produces a visible entry instead of reaching android.util.Log as null.
        return android.util.Log.i(tag, (msg == null ? "null" : msg));
    }

    public static int i(String tag, String msg, Throwable tr) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.i(tag, (msg == null ? "null" : msg), tr);
    }

    public static int d(String tag, String msg) {
        if (!loggable) {
            return -1;
        }

        return android.util.Log.d(tag, (msg == null ? "null" : msg));
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.d(tag, (msg == null ? "null" : msg), tr);
    }

    public static int e(String tag, String msg) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.e(tag, (msg == null ? "null" : msg));
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.e(tag, (msg == null ? "null" : msg), tr);
    }

    /**
     * @param tag 标签
     * @param msg 打印的信息
     * @param tr  Exception
     * @return 打印的信息长度
     */
    public static int w(String tag, String msg, Throwable tr) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.w(tag, (msg == null ? "null" : msg), tr);
    }

    /**
     * @param tag 标签
     * @param msg 打印的信息
     * @return 打印的信息长度
     */
    public static int w(String tag, String msg) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.w(tag, (msg == null ? "null" : msg));
    }

    /**
     * @param tag 标签
     * @param msg 打印的信息
     * @return 打印的信息长度
     */
    public static int v(String tag, String msg) {
        if (!loggable) {
            return -1;
        }
        return android.util.Log.v(tag, (msg == null ? "null" : msg));
    }
}
