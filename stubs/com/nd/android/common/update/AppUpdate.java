package com.nd.android.common.update;

import android.app.Activity;

/**
 * Stand-in (maker's app update service): there is no update server here, so a check never finds a
 * newer version.
 */
public class AppUpdate {

    private static final AppUpdate INSTANCE = new AppUpdate();

    public static AppUpdate instance() {
        return INSTANCE;
    }

    public void beginCheckUpdate(Activity activity, DefaultAppUpdateListener listener, boolean showDialog,
                                 boolean force, String mainActivityClassName) {
    }
}
