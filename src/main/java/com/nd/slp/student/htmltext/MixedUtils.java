/*
 * Converts dp to pixels using the display density, and reports the screen size in pixels from the
 * resources' display metrics.
 */
package com.nd.slp.student.htmltext;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for laying out rich text and its images.
 */
public final class MixedUtils {

    private MixedUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 1 dp at density 1.5
        // gives 1.5, which rounds to 2 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenDimention(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
