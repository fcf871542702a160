package com.nd.apm;

import android.util.Log;

/**
 * Stand-in (maker's performance monitor): its log.
 */
public class MafLog {
    public static void log(String message) {
        Log.d("apm", String.valueOf(message));
    }
}
