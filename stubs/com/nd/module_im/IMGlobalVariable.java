package com.nd.module_im;

import com.nd.smartcan.accountclient.UCManager;

/** Stand-in (maker's IM component): who is signed in, as the IM names it (the uid is the URI). */
public class IMGlobalVariable {
    public static long getCurrentUid() {
        return UCManager.getInstance().getCurrentUserId();
    }

    public static String getCurrentUri() {
        return String.valueOf(getCurrentUid());
    }
}
