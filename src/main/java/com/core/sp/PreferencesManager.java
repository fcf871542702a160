/*
 * A lazily created singleton that reads and writes the basic-URLs JSON string under the basic_urls
 * key. Storage goes through a SharedPreferencesManager obtained with the application context and a
 * fixed second argument.
 */
package com.core.sp;

import android.content.Context;

public class PreferencesManager {

    private static final String TAG = "SharedPreferencesUtilsManager";

    private SharedPreferencesManager sPreferencesManager;
    private static PreferencesManager sPManager;
    private static final String SHARE_PRE_NAME = "singsound_sdk";
    private static final String SHAREPRE_PASSWORD = "singsound_sdk_ps";

    public static PreferencesManager getInstance(Context context) {
        if (sPManager == null) {
            sPManager = new PreferencesManager(context);
        }
        return sPManager;
    }

    private PreferencesManager(Context context) {
        // Passing the application context keeps the singleton from holding on to the caller's
        // activity.
        if (sPreferencesManager == null) {
            sPreferencesManager = SharedPreferencesManager.getInstance(context.getApplicationContext(), SHAREPRE_PASSWORD);
        }
    }

    public String readBasicUrlsJson() {
        // The default is an empty string when nothing has been stored; the getParam result is cast
        // to String.
        return (String) sPreferencesManager.getParam(SHARE_PRE_NAME, "basic_urls", "");
    }

    public void writeBasicUrlsJson(String basicUrlsJson) {
        sPreferencesManager.setParam(SHARE_PRE_NAME, "basic_urls", basicUrlsJson);
    }
}
