package com.nd.sdp.android.uc.client.log;

import android.util.Log;

/**
 * Stand-in (maker's UC REST client): its log.
 */
public class Logger {
    public static void e(Throwable throwable) {
        Log.e("UcClient", Log.getStackTraceString(throwable));
    }
}
