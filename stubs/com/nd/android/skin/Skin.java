package com.nd.android.skin;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;

/**
 * Stand-in (maker's skin library): the app has one look here, so a skin changes nothing.
 */
public class Skin {
    private static final Skin INSTANCE = new Skin();

    public static Skin getSkin(Context context) {
        return INSTANCE;
    }

    public void enableMenuChangeable(Activity activity, Menu menu, int menuRes) {
    }
}
