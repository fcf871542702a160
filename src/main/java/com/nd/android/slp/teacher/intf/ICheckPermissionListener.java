package com.nd.android.slp.teacher.intf;

/**
 * 权限回调接口
 *
 */
public interface ICheckPermissionListener {

    /**
     * 权限授权回调
     *
     * @param reqCode 请求码,每次请求对应的一个请求码,用于权限回调ICheckPermissionListener判断是哪个请求
     */
    void onPermissionGranted(final int reqCode);

    /**
     * 权限拒绝回调
     *
     * @param reqCode 请求码,每次请求对应的一个请求码,用于权限回调ICheckPermissionListener判断是哪个请求
     */
    void onPermissionDenied(final int reqCode);

    /**
     * 权限请求取消回调
     *
     * @param reqCode 请求码,每次请求对应的一个请求码,用于权限回调ICheckPermissionListener判断是哪个请求
     */
    void onPermissionRequestCancel(final int reqCode);
}
