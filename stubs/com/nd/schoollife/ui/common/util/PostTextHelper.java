package com.nd.schoollife.ui.common.util;

import android.content.Context;

/** Stand-in (maker's schoollife/forum UI): a post's title as lists show it: at most maxLength characters. */
public class PostTextHelper {
    public static CharSequence formatTitle(Context context, String title, int maxLength, float textSize, int lines) {
        if (title == null || title.length() <= maxLength) {
            return title;
        }
        return title.substring(0, maxLength) + "…";
    }
}
