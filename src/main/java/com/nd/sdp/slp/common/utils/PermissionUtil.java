/*
 * Checks whether the app may write to external storage and can prompt the user for that
 * permission. The Activity overload prompts when access is missing, while the Fragment overload
 * only checks, through the fragment's host activity; both pass on to the three-argument method.
 * Below API level 23 permissions are granted at install, so the result is true without any check.
 */
package com.nd.sdp.slp.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * Android 6.0 权限相关工具类，在需要读写磁盘权限的业务中调用
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    public static boolean isStoragePermissionGranted(Activity act) {
        return isStoragePermissionGranted(act, true);
    }

    public static boolean isStoragePermissionGranted(Fragment frag) {
        // Needs the fragment to be attached, since the check runs on the activity it returns.
        return isStoragePermissionGranted(frag.getActivity(), false);
    }

    public static boolean isStoragePermissionGranted(Activity act, boolean autoRequestPermission) {
        // API level 23 is Android 6.0, the first level with runtime permission checks.
        if (Build.VERSION.SDK_INT >= 23) {
            if (act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                android.util.Log.v(TAG,"StoragePermission is granted");
                return true;
            } else {
                android.util.Log.v(TAG,"StoragePermission is revoked");
                if(autoRequestPermission){
                    // The user's answer comes back to the activity's onRequestPermissionsResult
                    // with request code 1. This call still returns false, so callers must check
                    // again after that answer.
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                return false;
            }
        }
        else {
            android.util.Log.v(TAG,"StoragePermission is granted");
            return true;
        }
    }
}
