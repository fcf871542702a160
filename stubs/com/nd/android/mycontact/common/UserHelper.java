package com.nd.android.mycontact.common;

import com.nd.smartcan.accountclient.core.User;

/**
 * Stand-in (maker's contacts module): the name a user is shown by: the nickname, else the uid.
 */
public class UserHelper {

    public static String getUserDisplayName(User user) {
        if (user == null) {
            return "";
        }
        String name = user.getNickName();
        return name == null || name.isEmpty() ? String.valueOf(user.getUid()) : name;
    }
}
