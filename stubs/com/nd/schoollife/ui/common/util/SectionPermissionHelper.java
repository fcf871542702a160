package com.nd.schoollife.ui.common.util;

import android.content.Context;
import android.widget.Toast;

import com.nd.android.forum.bean.section.ForumSectionInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.common.enums.RoleAuthority;

/**
 * Stand-in (maker's schoollife/forum UI): whether the user may not do something in a section
 * (say so when not): only members of an open section post there.
 */
public class SectionPermissionHelper {
    public static boolean isForbidden(Context context, ForumSectionInfo section, String action) {
        int role = section == null ? RoleAuthority.CommunityRole.NOTMEMBER.val() : section.getRole();
        boolean member = role != RoleAuthority.CommunityRole.NOTMEMBER.val()
                && role != RoleAuthority.CommunityRole.NOTAPPROVAL.val();
        if (section == null || section.getStatus() != 0 || !member) {
            Toast.makeText(context, R.string.forum_no_permission, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
