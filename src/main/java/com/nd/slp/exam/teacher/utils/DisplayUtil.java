/*
 * Static conversions that read their density factors from the context's display metrics.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;

/**
 * Conversions between dp, sp and pixels, rounded to the nearest pixel.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 3.3 dp at density 1.5 gives 4.95
        // + 0.5 = 5.45, so 5 px. Negative values truncate toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sp sizes follow that setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
