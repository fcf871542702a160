package com.nd.android.im.filecollection.ui.base.utils;

import android.content.Context;

/** Stand-in (maker's file collection UI): the "top" tag of an entry stuck to the top. */
public class CommonUiUtils {
    public static CharSequence generateTopTag(Context context) {
        return "置顶";
    }
}
