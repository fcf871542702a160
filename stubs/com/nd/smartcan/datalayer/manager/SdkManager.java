package com.nd.smartcan.datalayer.manager;

import android.app.Application;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's data layer): the application the data layer runs in.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager sharedManager() {
        return INSTANCE;
    }

    public Application getApp() {
        return (Application) AppFactory.instance().getApplicationContext();
    }
}
