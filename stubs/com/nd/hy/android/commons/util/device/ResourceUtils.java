package com.nd.hy.android.commons.util.device;

import android.content.Context;

/**
 * Stand-in (maker's e-learning commons): unit conversions.
 */
public class ResourceUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
