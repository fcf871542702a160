/*
 * Checks a batch of permissions; each result comes back to the listener set here, tagged with the
 * caller's request code.
 */
package com.nd.android.slp.teacher.intf;

import java.util.List;

/**
 * 检测权限接口
 *
 */
public interface ICheckPermission {

    /**
     * 检测权限
     *
     * @param permissions 权限列表
     * @param reqCode     每次请求对应的一个请求码,用于权限回调ICheckPermissionListener判断是哪个请求
     */
    void checkEssentialPermission(final List<String> permissions, final int reqCode);

    void setCheckPermissionListener(final ICheckPermissionListener checkPermissionResponseLisener);

}
