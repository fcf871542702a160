package com.nd.uc.ucsdkadapter;

/** Stand-in (maker's UC SDK adapter): the signed-in user, from the sign-in stand-in. */
public class UCManager {
    private static final UCManager INSTANCE = new UCManager();

    public static UCManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentUserId() {
        return com.nd.smartcan.accountclient.UCManager.getInstance().getCurrentUserId();
    }
}
