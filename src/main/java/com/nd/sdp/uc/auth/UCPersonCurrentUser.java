/*
 * Eagerly made singleton CurrentUser. Its getUser reads UCManager's current user on every call and
 * keeps none of its own, so it follows sign-in and sign-out.
 */
package com.nd.sdp.uc.auth;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;

/**
 * Sign-in component, written from its callers: the signed-in user of a personal (not organisation)
 * account.
 */
public class UCPersonCurrentUser extends CurrentUser {
    private static final UCPersonCurrentUser INSTANCE = new UCPersonCurrentUser();

    public static UCPersonCurrentUser getInstance() {
        return INSTANCE;
    }

    @Override
    public User getUser() {
        CurrentUser current = UCManager.getInstance().getCurrentUser();
        // Null when nobody is signed in.
        return current == null ? null : current.getUser();
    }
}
