package com.nd.sdp.uc.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in (sign-in component): its toasts; a resource id of 0 shows nothing.
 */
public class GlobalToast {

    public static void showToast(Context context, int resId, int duration) {
        if (resId != 0) {
            Toast.makeText(context, resId, duration).show();
        }
    }

    public static void showToast(Context context, String text, int duration) {
        if (text != null && !text.isEmpty()) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
