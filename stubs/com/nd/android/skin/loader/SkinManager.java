package com.nd.android.skin.loader;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's skin library): the app has one skin here, its own resources.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public Context getSystemSkinContext() {
        return AppFactory.instance().getApplicationContext();
    }
}
