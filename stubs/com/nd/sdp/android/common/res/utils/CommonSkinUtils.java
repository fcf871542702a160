package com.nd.sdp.android.common.res.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's skin library): a drawable of the current skin; here the app's own.
 */
public class CommonSkinUtils {
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable(AppFactory.instance().getApplicationContext(), resId);
    }
}
