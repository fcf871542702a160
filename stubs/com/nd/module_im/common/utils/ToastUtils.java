package com.nd.module_im.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in (maker's IM component): a short toast. */
public class ToastUtils {
    public static void display(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void display(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
