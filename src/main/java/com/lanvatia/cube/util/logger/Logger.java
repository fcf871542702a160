/*
 * Static logging used across the engine. Every message is stored as CoreConstants.lastMessage, and
 * warnings and errors also increase shared counters. Text reaches logcat under one tag only while
 * CoreConstants.loggingEnabled is set.
 */
package com.lanvatia.cube.util.logger;

import android.util.Log;

import com.lanvatia.core.CoreConstants;
import com.lanvatia.cube.util.BuildType;

/**
 * 引擎日志：写到 logcat，计数警告与错误，记下最后一条消息。调试日志只在 debug 构建时写出。
 */
public class Logger {
    static final String TAG = "lanvatia";

    public static void debug(Throwable e, String message) {
        if (CoreConstants.logLevel == BuildType.debug) {
            log(Log.DEBUG, e, message);
        }
    }

    public static void info(Throwable e, String message) {
        log(Log.INFO, e, message);
    }

    public static void warn(Throwable e, String message) {
        // The counters go up even while logging is disabled, so they count every call.
        CoreConstants.warningCount++;
        log(Log.WARN, e, message);
    }

    public static void error(Throwable e, String message) {
        CoreConstants.errorCount++;
        log(Log.ERROR, e, message);
    }

    private static void log(int priority, Throwable e, String message) {
        // Stored before the enabled check, so the last message is kept even when logcat output is
        // off; debug messages skipped by the build check never reach this point.
        CoreConstants.lastMessage = message;
        if (CoreConstants.loggingEnabled) {
            // A throwable's stack trace goes on the lines after the message.
            Log.println(priority, TAG, e == null ? message : message + "\n" + Log.getStackTraceString(e));
        }
    }
}
