package com.nd.schoollife;

import com.nd.smartcan.accountclient.UCManager;

/** Stand-in (maker's schoollife/forum UI): the signed-in user. */
public class SchoolLifeHelper {
    public static long getCurrentUid() {
        return UCManager.getInstance().getCurrentUserId();
    }
}
