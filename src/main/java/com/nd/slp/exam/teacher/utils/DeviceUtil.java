/*
 * Static-only helper that reads the screen width from the context's current display metrics; the
 * private constructor blocks instantiation.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;

/**
 * Screen facts of the device.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
