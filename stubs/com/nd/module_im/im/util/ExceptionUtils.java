package com.nd.module_im.im.util;

import android.content.Context;
import android.text.TextUtils;

/** Stand-in (maker's IM component): the text an error shows. */
public class ExceptionUtils {
    public static String getDisplayMessage(Context context, Throwable e) {
        String message = e == null ? null : e.getMessage();
        return TextUtils.isEmpty(message) ? String.valueOf(e) : message;
    }
}
