package com.nd.smartcan.appfactory.utils;

import android.app.Activity;
import android.graphics.Color;

/**
 * Stand-in (app-factory host): gives a screen the app's status bar colour.
 */
public class StatusBarUtils {
    public static void setDefaultWindowStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.rgb(0x1E, 0x88, 0xE5));
    }
}
