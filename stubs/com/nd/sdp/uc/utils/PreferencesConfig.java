package com.nd.sdp.uc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in (sign-in component): what it keeps on the device: the associated users of the
 * account and whether the organisation account is used to sign in.
 */
public class PreferencesConfig {
    private final SharedPreferences prefs;

    private PreferencesConfig(Context context) {
        prefs = context.getSharedPreferences("uc_component", Context.MODE_PRIVATE);
    }

    public static PreferencesConfig getInstance(Context context) {
        return new PreferencesConfig(context);
    }

    public String getUserItems() {
        return prefs.getString("user_items", "");
    }

    public void setUserItems(String items) {
        prefs.edit().putString("user_items", items).apply();
    }

    public boolean getUseOrgAccountToLogin() {
        return prefs.getBoolean("use_org_account", false);
    }
}
