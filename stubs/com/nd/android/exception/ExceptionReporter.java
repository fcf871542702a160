package com.nd.android.exception;

import android.util.Log;

/**
 * Stand-in (maker's exception reporter): reports go to the log; nothing is sent.
 */
public class ExceptionReporter {
    public static void reportException(BusinessException e) {
        Log.w("ExceptionReporter", e.toString(), e.getCause());
    }
}
