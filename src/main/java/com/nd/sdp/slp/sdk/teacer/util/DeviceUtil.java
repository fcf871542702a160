/*
 * Reads the screen size in pixels and the orientation from the context's resources.
 */
package com.nd.sdp.slp.sdk.teacer.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen facts of the device.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The width of the current orientation, so it swaps with the height when the device turns.
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        // False for landscape and for an undefined orientation alike.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
