/*
 * isPad masks screenLayout down to its size bucket and counts both large and extra large as
 * tablets; small, normal and undefined sizes give false.
 */
package com.nd.sdp.slp.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen facts of the device.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** A tablet: the screen is large or extra large. */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
