package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.smartcan.appfactory.AppFactory;

/** Stand-in (tumblr's Remember, not served): app-wide values kept in shared preferences. */
public class Remember {
    /**
     * No init needed, unlike tumblr's Remember, which must be initialised first.
     */
    private static SharedPreferences prefs() {
        return AppFactory.instance().getApplicationContext().getSharedPreferences("remember", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return prefs().getBoolean(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
