/*
 * Each outcome carries the request code passed to checkEssentialPermission, so one listener can
 * tell several requests apart.
 */
package com.nd.sdp.slp.common.intf;

/**
 * The answer to a permission request of {@link ICheckPermission}.
 */
public interface ICheckPermissionListener {
    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode);

    void onPermissionRequestCancel(int requestCode);
}
