package com.nd.ele.android.exp.data.util;

import com.nd.smartcan.accountclient.UCManager;

/**
 * Stand-in (maker's e-learning exam player): the signed-in user's id.
 */
public class UcManagerUtil {
    public static String getUserId() {
        return String.valueOf(getUserIdLong());
    }

    public static long getUserIdLong() {
        return UCManager.getInstance().getCurrentUserId();
    }
}
