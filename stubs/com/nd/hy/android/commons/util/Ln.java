package com.nd.hy.android.commons.util;

import android.util.Log;

/**
 * Stand-in (maker's hy commons logger): debug and error lines under one tag.
 */
public final class Ln {
    private static final String TAG = "Ln";

    private Ln() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
