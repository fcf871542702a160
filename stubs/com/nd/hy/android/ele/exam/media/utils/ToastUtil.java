package com.nd.hy.android.ele.exam.media.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in (maker's exam media library): a short toast.
 */
public class ToastUtil {
    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
