package com.nd.hy.android.hermes.frame.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's e-learning frame): the application's context, strings and colours.
 */
public class AppContextUtil {

    public static Context getContext() {
        return AppFactory.instance().getApplicationContext();
    }

    public static String getString(int resId, Object... args) {
        return args.length == 0 ? getContext().getString(resId) : getContext().getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
