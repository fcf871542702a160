package com.nd.smartcan.accountclient.utils;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * Stand-in (maker's UC client): users by uid from the memory, the database and the server; here
 * all three ask the sign-in stand-in, which knows the signed-in user only (others are null).
 */
public class UCUserCacheManager {
    private static final UCUserCacheManager INSTANCE = new UCUserCacheManager();

    public static UCUserCacheManager getInstance() {
        return INSTANCE;
    }

    public User userInfoFromMemoryWithUid(long uid) throws DaoException {
        return UCManager.getInstance().getUserById(uid, null);
    }

    public User userInfoFromDBWithUid(long uid) throws DaoException {
        return UCManager.getInstance().getUserById(uid, null);
    }

    public User userInfoFromNetSyncWithUid(long uid) throws DaoException {
        return UCManager.getInstance().getUserById(uid, null, true);
    }
}
