package com.nd.schoollife.common.utils.ui;

import android.content.Context;
import android.widget.Toast;

/** Stand-in (maker's schoollife/forum UI): short messages. */
public class ToastHelper {
    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
