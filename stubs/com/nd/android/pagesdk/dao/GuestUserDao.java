package com.nd.android.pagesdk.dao;

import com.nd.smartcan.frame.exception.DaoException;

/**
 * Stand-in (maker's configurable-page SDK): the names of users as a guest may see them; a guest
 * sees no directory here, so a user is named by the uid.
 */
public class GuestUserDao {

    public GuestUserDao(String orgName) {
    }

    public String getUserName(long uid) throws DaoException {
        return String.valueOf(uid);
    }
}
