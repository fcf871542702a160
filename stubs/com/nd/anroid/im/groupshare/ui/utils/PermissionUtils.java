package com.nd.anroid.im.groupshare.ui.utils;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.module_im.IMGlobalVariable;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/** Stand-in (maker's group share UI): who may manage shared files: a managing role, or the owner. */
public class PermissionUtils {
    public static boolean isAllowManager(RoleInfo roleInfo) {
        return roleInfo != null && roleInfo.isAllowManageShare();
    }

    public static boolean isAllowManager(RoleInfo roleInfo, ICSEntity entity) {
        return isAllowManager(roleInfo)
                || entity.getBeanData() != null && entity.getBeanData().getOwnerID() == IMGlobalVariable.getCurrentUid();
    }
}
