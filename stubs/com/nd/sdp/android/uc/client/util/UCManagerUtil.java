package com.nd.sdp.android.uc.client.util;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.content.CsManager;

/**
 * Stand-in (maker's UC REST client): the signed-in user's id and avatar address.
 */
public class UCManagerUtil {
    public static String getUserId() {
        return String.valueOf(UCManager.getInstance().getCurrentUserId());
    }

    public static String getUserAvatar() {
        return CsManager.getRealAvatar(UCManager.getInstance().getCurrentUserId(), null, 120);
    }
}
