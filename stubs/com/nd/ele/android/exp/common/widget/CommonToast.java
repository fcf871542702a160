package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in (maker's e-learning exam player): short messages.
 */
public class CommonToast {
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
