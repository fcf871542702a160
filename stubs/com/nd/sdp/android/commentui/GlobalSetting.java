package com.nd.sdp.android.commentui;

import com.nd.smartcan.accountclient.UCManager;

/** Stand-in (maker's comment UI): who is using the comments: the signed-in user, or a guest. */
public class GlobalSetting {
    public static long getUid() {
        return UCManager.getInstance().getCurrentUserId();
    }

    public static boolean isGuestMode() {
        return UCManager.getInstance().isGuest();
    }
}
