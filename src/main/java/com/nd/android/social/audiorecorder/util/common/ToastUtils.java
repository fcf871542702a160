/*
 * Shows a string resource as a short toast, using the given context.
 */
package com.nd.android.social.audiorecorder.util.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Audio recorder module, written from its callers: short messages.
 */
public class ToastUtils {
    public static void display(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
