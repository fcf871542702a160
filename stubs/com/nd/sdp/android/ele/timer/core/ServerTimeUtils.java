package com.nd.sdp.android.ele.timer.core;

/**
 * Stand-in (maker's e-learning timer): the server's clock, corrected by the offset last learnt
 * from a server answer (none here: the client's clock).
 */
public class ServerTimeUtils {
    private static long offset;

    public static long getServerTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static void onDestroy() {
        offset = 0;
    }
}
