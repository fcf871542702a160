package com.nd.ele.android.exp.pk.common.utlis;

import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.pk.PkAnswer;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

/**
 * Stand-in (maker's e-learning PK module): how a PK user is shown.
 */
public class PkUserUtils {

    public static String getIcon(UcUserDisplay user) {
        return user == null ? null : user.getIcon();
    }

    /** An answering's avatar: answerings shown alone are the signed-in user's. */
    public static String getIcon(PkAnswer answer) {
        return UCManagerUtil.getUserAvatar();
    }

    /** The display name, else the user id. */
    public static String getUserName(UcUserDisplay user) {
        if (user == null) {
            return "";
        }
        String name = user.getDisplayName();
        return name == null || name.isEmpty() ? String.valueOf(user.getUserId()) : name;
    }

    public static String getNodeName(UcUserDisplay user) {
        return user == null || user.getOrgExinfo() == null || user.getOrgExinfo().getNodeName() == null ? ""
                : user.getOrgExinfo().getNodeName();
    }
}
