package com.nd.sdp.cq.commonres.user;

import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

/** Stand-in (maker's common resources): shows a user's name (the uid when the user is unknown). */
public class UserAdapterHelper {
    public static void displayUser(long uid, TextView view) {
        User user = null;
        try {
            user = UCManager.getInstance().getUserById(uid, null);
        } catch (DaoException e) {
            // unknown user: shown by uid
        }
        view.setText(user == null ? String.valueOf(uid) : UserHelper.getUserDisplayName(user));
    }
}
