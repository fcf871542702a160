package com.nd.schoollife.common.util.tools;

import android.content.Context;

/** Stand-in (maker's schoollife/forum UI): the screen's width in pixels. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
