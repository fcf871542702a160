package com.nd.schoollife.common.util.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in (maker's schoollife/forum UI): the forum's shared preferences. */
public class SharedPrefsHelper {
    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getSharedPreferences("schoollife", Context.MODE_PRIVATE);
    }

    public static SharedPrefsHelper getInstance(Context context) {
        return new SharedPrefsHelper(context.getApplicationContext());
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
