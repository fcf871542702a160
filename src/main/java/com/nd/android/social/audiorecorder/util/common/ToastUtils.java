package com.nd.android.social.audiorecorder.util.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in (maker's audio recorder module): short messages.
 */
public class ToastUtils {
    public static void display(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
