package com.nd.uc.thirdLogin;

import android.app.Activity;

/**
 * Stand-in (sign-in service): third-party login. No third-party platform is reachable
 * here, so a callback that arrives is not taken as a login.
 */
public class ThirdLoginManager {
    private static final ThirdLoginManager INSTANCE = new ThirdLoginManager();

    public static ThirdLoginManager getInstance() {
        return INSTANCE;
    }

    /** Returns whether the intent was a login callback that signed someone in: never here. */
    public boolean handleIntent(Activity activity) {
        return false;
    }
}
