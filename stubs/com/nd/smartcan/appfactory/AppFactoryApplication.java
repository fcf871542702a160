package com.nd.smartcan.appfactory;

import android.app.Application;

/**
 * Stand-in (app-factory host): the application, which starts the host.
 */
public class AppFactoryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppFactory.instance().init(this);
    }
}
