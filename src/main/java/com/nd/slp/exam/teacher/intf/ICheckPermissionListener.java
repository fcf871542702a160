/*
 * Callbacks reporting grant, denial or cancellation of a permission request, keyed by request
 * code.
 */
package com.nd.slp.exam.teacher.intf;

public interface ICheckPermissionListener {

    /** 用户同意授予权限 */
    void onPermissionGranted(int requestCode);
    
    /** 用户不同意授予权限 */
    void onPermissionDenied(int requestCode);
	
    /** 用户取消了授予权限的请求 */
    void onPermissionRequestCancel(int requestCode);
}
