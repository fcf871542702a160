package com.nd.smartcan.frame.util;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's page frame): the application context.
 */
public class AppContextUtils {
    public static Context getContext() {
        return AppFactory.instance().getApplicationContext();
    }
}
