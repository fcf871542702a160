package permissioncheck;

import android.app.Activity;

/**
 * Stand-in (maker's permission helper): told whether the permissions asked for are granted.
 */
public abstract class BasePermissionResultListener {
    public abstract void onSuccess(Activity activity);

    public void onFailure(Activity activity) {
    }
}
