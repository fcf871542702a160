package com.nd.sdp.core.connection.log;

import android.util.Log;

/**
 * Stand-in (maker's IM connection core): its log.
 */
public class Logger {
    public static void log(String message) {
        Log.d("connection", String.valueOf(message));
    }
}
