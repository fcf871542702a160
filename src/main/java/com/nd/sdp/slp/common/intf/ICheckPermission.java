/*
 * The screen requests the listed permissions under one request code and reports the outcome to the
 * listener it was given.
 */
package com.nd.sdp.slp.common.intf;

import java.util.List;

/**
 * A screen that asks the user for runtime permissions and reports to its listener.
 */
public interface ICheckPermission {
    void checkEssentialPermission(List<String> permissions, int requestCode);

    void setCheckPermissionListener(ICheckPermissionListener checkPermissionListener);
}
