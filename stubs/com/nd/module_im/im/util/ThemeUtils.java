package com.nd.module_im.im.util;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in (maker's IM component): the resource a theme attribute points at (0 if none). */
public class ThemeUtils {
    public static int getAttrResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
