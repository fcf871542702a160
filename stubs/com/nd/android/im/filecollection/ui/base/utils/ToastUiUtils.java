package com.nd.android.im.filecollection.ui.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Stand-in (maker's file collection UI): a toast; an error's own message wins over the text given. */
public class ToastUiUtils {
    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, Throwable e, int resId) {
        String message = e == null ? null : e.getMessage();
        Toast.makeText(context, TextUtils.isEmpty(message) ? context.getString(resId) : message, Toast.LENGTH_SHORT).show();
    }
}
