package com.nd.schoollife.bussiness;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

/** Stand-in (maker's schoollife/forum UI): users by uid; null when unknown. */
public class UserManager {
    public static User getUser(long uid) {
        try {
            return UCManager.getInstance().getUserById(uid, null);
        } catch (DaoException e) {
            return null;
        }
    }
}
