package permissioncheck;

import android.app.Activity;

/**
 * Stand-in (the maker's permission helper): the result of a permission request made from an
 * activity; a refusal does nothing more by default.
 */
public abstract class BasePermissionResultListener {
    public abstract void onSuccess(Activity activity);

    public void onFailure(Activity activity) {
    }
}
