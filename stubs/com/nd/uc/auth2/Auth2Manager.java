package com.nd.uc.auth2;

import com.nd.sdp.uc.utils.UcComponentUtils;

/**
 * Stand-in (maker's device authorisation service): its address and the app's id, from the
 * sign-in component's properties "auth2_base_url" and "app_id".
 */
public class Auth2Manager {
    private static final Auth2Manager INSTANCE = new Auth2Manager();

    public static Auth2Manager getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return UcComponentUtils.getProperty("auth2_base_url", "");
    }

    public String getAppId() {
        return UcComponentUtils.getAppId();
    }
}
