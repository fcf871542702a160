package com.nd.hy.android.commons.util.device;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in (maker's e-learning commons): the screen's size in pixels, {width, height}.
 */
public class AndroidUtil {
    public static int[] getScreenDimention(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
